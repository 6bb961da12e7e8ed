// Stand-in for gRPC's metadata key: a header name and how its values are written.
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;

public final class HeaderKey {
  public final String name;
  final Charset values;

  private HeaderKey(String name, Charset values) {
    this.name = name.toLowerCase(Locale.ROOT);
    this.values = values;
  }

  public static HeaderKey of(String name, Charset values) {
    return new HeaderKey(name, values);
  }
}
