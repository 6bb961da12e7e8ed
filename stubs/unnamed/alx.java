// Stand-in for Clearcut's event modifier interface, applied to an event before it is logged.
package unnamed;

public interface alx {
    alw a(alw event);
}
