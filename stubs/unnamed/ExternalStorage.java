// Stand-in for the maker's crash storage names: the name of the crash counter file.
package unnamed;

public final class ExternalStorage {
  private ExternalStorage() {}

  public static String root() {
    return "crash_count";
  }
}
