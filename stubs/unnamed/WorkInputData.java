// Stand-in for the background-work library's input data: values handed to a worker, built by the same class.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class WorkInputData {
  static final WorkInputData EMPTY = new WorkInputData(Collections.emptyMap());
  /** Read by AccmDownloadWorker: download the latest profile configs. */
  public static final String DOWNLOAD_LATEST = "download_latest";

  private final Map<String, Object> values;

  /** An empty config to fill and then build. */
  public WorkInputData() {
    this(new HashMap<>());
  }

  private WorkInputData(Map<String, Object> values) {
    this.values = values;
  }

  public WorkInputData setDownloadLatest(boolean downloadLatest) {
    values.put(DOWNLOAD_LATEST, downloadLatest);
    return this;
  }

  /** A copy that no longer changes. */
  public WorkInputData buildData() {
    return new WorkInputData(Collections.unmodifiableMap(new HashMap<>(values)));
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    Object value = values.get(key);
    return value instanceof Boolean ? (Boolean) value : defaultValue;
  }

  /** The int under key, or 0. */
  public int getInt(String key) {
    Object value = values.get(key);
    return value instanceof Integer ? (Integer) value : 0;
  }
}
