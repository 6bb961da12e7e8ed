// Stand-in for the maker's provider of extra data attached to a battery metric; it adds none.
package unnamed;

public final class MetricExtensionProvider {
  public MetricExtensionProvider(char[] unused, byte[] unused2) {}
}
