package unnamed;

/**
 * Wraps a provider and returns an ActivityGate from each get. Mode 0 wraps the provider itself
 * without calling it; any other mode calls the provider and wraps its value. A null provider
 * throws NullPointerException.
 */
public final class ConditionalProvider implements InstanceProvider {

  private final InstanceProvider provider;

  private final int mode;

  /**
   * Behaves like the two-argument constructor; the array argument is never read.
   */
  public ConditionalProvider(InstanceProvider provider, int mode, byte[] unused) {
    this.mode = mode;
    if (provider == null) {
      throw new NullPointerException();
    }
    this.provider = provider;
  }

  public ActivityGate asOptional() {
    switch (mode) {
      case 0:
        return ActivityGate.of(provider);
      default:
        return ActivityGate.of(provider.get());
    }
  }

  @Override
  public Object get() {
    switch (mode) {
      case 0:
        return asOptional();
      default:
        return asOptional();
    }
  }

  public ConditionalProvider(InstanceProvider provider, int mode) {
    this.mode = mode;
    if (provider == null) {
      throw new NullPointerException();
    }
    this.provider = provider;
  }

}
