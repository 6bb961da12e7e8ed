// Stand-in for the maker's safe file-access library's policy: whether the app's own providers and private files may be opened.
package unnamed;

public final class FileAccessPolicy {
  /** Neither the app's own content providers nor the files in its private storage. */
  public static final FileAccessPolicy DEFAULT = new FileAccessPolicy(false);

  public final boolean allowOwnData;

  private FileAccessPolicy(boolean allowOwnData) {
    this.allowOwnData = allowOwnData;
  }
}
