// Stand-in for gRPC's metadata: the headers sent with a call, by key.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestHeaders {
  /** Values written as ASCII text. */
  public static final Charset ASCII_VALUES = StandardCharsets.US_ASCII;

  // Header name to the values put under it, each in its key's encoding.
  private final Map<String, List<byte[]>> entries = new LinkedHashMap<>();

  /** The arguments only tell the constructors of the library apart; they are not used. */
  public RequestHeaders(Object... unused) {}

  public void put(HeaderKey key, String value) {
    entries.computeIfAbsent(key.name, name -> new ArrayList<>()).add(value.getBytes(key.values));
  }

  void merge(RequestHeaders other) {
    other.entries.forEach((name, values) ->
        entries.computeIfAbsent(name, n -> new ArrayList<>()).addAll(values));
  }
}
