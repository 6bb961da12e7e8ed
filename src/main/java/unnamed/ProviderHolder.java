package unnamed;

public final class ProviderHolder {
  /**
   * One shared provider for DefaultInstance.value, created when the class loads.
   */
  public static final InstanceProvider defaultProvider = InstanceProviders.of(DefaultInstance.value);

}
