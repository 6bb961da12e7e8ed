// Stand-in for the maker's file-storage opener that turns a file URI into a java.io.File.
package unnamed;

import android.net.Uri;
import java.io.File;
import java.io.IOException;

public class FileOpener {
  /** Off by default: the opener hands out a File only once enabled. */
  public boolean enabled;

  Object open(Uri uri) throws IOException {
    if (!enabled || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
      throw new IOException("Cannot open " + uri + " as a file");
    }
    return new File(uri.getPath());
  }
}
