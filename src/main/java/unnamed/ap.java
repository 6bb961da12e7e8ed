package unnamed;

/** Callback that does nothing. */
final class ap implements ba {

  final ac a;

  public ap(ac host) {
    a = host;
  }

  @Override
  public final void p() {
  }
}
