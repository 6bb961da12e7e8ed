// Stand-in for the maker's trace of an uncaught throwable, as handed to crash reports.
package unnamed;

public final class bak {
  public final bpf trace;

  public bak(bpf trace) {
    this.trace = trace;
  }
}
