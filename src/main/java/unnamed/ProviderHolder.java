package unnamed;

public interface ProviderHolder extends ValueSupplier, dwq {
  /**
   * The one shared provider of the absent optional.
   */
  public static final InstanceProvider defaultProvider = SharedProvider.INSTANCE;

}
