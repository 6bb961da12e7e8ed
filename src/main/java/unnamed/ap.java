package unnamed;

/** Callback that does nothing. */
final class ap implements ba {

  final Fragment a;

  public ap(Fragment host) {
    a = host;
  }

  @Override
  public final void p() {
  }
}
