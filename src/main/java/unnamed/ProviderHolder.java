package unnamed;

public interface ProviderHolder extends ValueSupplier {
  /**
   * The one shared provider of the absent optional.
   */
  public static final InstanceProvider defaultProvider = SharedProvider.INSTANCE;

}
