// Stand-in for a library's holder of a report callback.
package unnamed;

public final class cea {
  /** The report callback (a bsa). */
  public final Object c;

  public cea(Object c) {
    this.c = c;
  }
}
