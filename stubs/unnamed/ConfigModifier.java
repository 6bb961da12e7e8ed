// Stand-in for Clearcut's LogEventBuilder modifier interface.
package unnamed;

public interface ConfigModifier {
    ClearcutLogEvent configure(ClearcutLogEvent event);
}
