// Stand-in for the tracing library's span type that the context wrappers hand from thread to thread.
package unnamed;

public interface ConnectionBase {
}
