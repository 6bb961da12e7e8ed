/*
 * Checked exception type with no members of its own.
 */
package unnamed;

public class LightweightException extends Exception {}
