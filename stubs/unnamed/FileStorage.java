// Stand-in for the maker's synchronous file storage: opens a file URI with the opener it is given.
package unnamed;

import android.net.Uri;
import java.io.IOException;

public class FileStorage {
  public Object open(Uri uri, FileOpener opener) throws IOException {
    return opener.open(uri);
  }
}
