/*
 * Checked exception with no state of its own; QuietTaskException extends it.
 */
package unnamed;

public class TaskException extends Exception {}
