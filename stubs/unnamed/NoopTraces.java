// Stand-in for the maker's trace that records nothing, used for suppressed names.
package unnamed;

public final class NoopTraces {
  private NoopTraces() {}

  public static Trace create(SpanExtras extras) {
    return new Trace() {
      @Override
      public Trace createChild(String name, SpanExtras childExtras) {
        return this;
      }
    };
  }
}
