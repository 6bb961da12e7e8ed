// Stand-in for a library's report-type constants, read by a merged task.
package unnamed;

public final class bof {
  /** The report type handed to the report callback. */
  public static int b;

  private bof() {}
}
