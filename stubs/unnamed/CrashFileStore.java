// Stand-in for the maker's crash counter file: the number of crashes since it was last read.
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class CrashFileStore {
  private final File dir;
  private final String name;
  public int count;
  public boolean loaded;

  public CrashFileStore(File dir, String name) {
    this.dir = dir;
    this.name = name;
  }

  public File file() {
    return new File(dir, name);
  }

  /** The stored count; 0 when there is no file or it cannot be read. */
  public int readCount() {
    if (!loaded) {
      try (DataInputStream in = new DataInputStream(new FileInputStream(file()))) {
        count = in.readInt();
      } catch (IOException e) {
        count = 0;
      }
      loaded = true;
    }
    return count;
  }
}
