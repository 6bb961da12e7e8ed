/*
 * Checked exception with no message or cause, created through its only, no-argument constructor.
 */
package unnamed;

final class ProbeException extends Exception {
    public ProbeException() {}
}
