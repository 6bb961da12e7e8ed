// Stand-in for the I/O library's shared table that its byte strings use, under the name its callers use.
package unnamed;

public final class epe {
  public static final epe a_2 = new epe();

  private epe() {}
}
