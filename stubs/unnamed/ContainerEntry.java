// Stand-in for a library message that Container holds; no field of it is read or set.
package unnamed;

public final class ContainerEntry extends LiteMessage implements LiteMessageOrBuilder {
  public static final ContainerEntry DEFAULT_INSTANCE = new ContainerEntry();

  static {
    registerDefaultInstance(ContainerEntry.class, DEFAULT_INSTANCE);
  }

  private ContainerEntry() {}
}
