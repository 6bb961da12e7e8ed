// Stand-in for the maker's safe file-access library: the checks that keep a URI opened for the app from reaching the app's own private data.
package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SafeFileAccess {
  /** Extra open flags of a checked open: none. */
  public static final int FLAGS = 0;

  private SafeFileAccess() {}

  /**
   * Whether a content URI may be opened with the access mode (1 read, 2 write): a provider of the
   * app's own package only when the policy allows its own data.
   */
  public static boolean isContentUriAllowed(
      Context context, Uri uri, int mode, FileAccessPolicy policy) {
    ProviderInfo provider = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
    return policy.allowOwnData
        || provider == null
        || !context.getPackageName().equals(provider.packageName);
  }

  /** Refuses a descriptor that does not hold an open file. */
  public static void checkDescriptor(AssetFileDescriptor descriptor) throws FileNotFoundException {
    if (descriptor != null && !descriptor.getFileDescriptor().valid()) {
      throw new FileNotFoundException("Invalid file descriptor");
    }
  }

  /** Refuses a descriptor that is not the file at the path (say, one swapped in after the open). */
  public static void checkFileMatchesPath(ParcelFileDescriptor descriptor, String path)
      throws IOException {
    try {
      StructStat opened = Os.fstat(descriptor.getFileDescriptor());
      StructStat named = Os.stat(path);
      if (opened.st_dev != named.st_dev || opened.st_ino != named.st_ino) {
        throw new FileNotFoundException("File descriptor does not match " + path);
      }
    } catch (ErrnoException e) {
      throw e.rethrowAsIOException();
    }
  }

  /** Whether a canonical path lies in the app's private storage that the policy keeps closed. */
  public static boolean isPathForbidden(Context context, String path, FileAccessPolicy policy)
      throws IOException {
    if (policy.allowOwnData) {
      return false;
    }
    File[] privateDirs = {
      context.getDataDir(), context.createDeviceProtectedStorageContext().getDataDir()
    };
    for (File dir : privateDirs) {
      String dirPath = dir.getCanonicalPath();
      if (path.equals(dirPath) || path.startsWith(dirPath + File.separator)) {
        return true;
      }
    }
    return false;
  }

  /** Closes a descriptor that will not reach the caller, keeping a close failure with the cause. */
  public static void closeOnFailure(AssetFileDescriptor descriptor, Exception failure) {
    try {
      descriptor.close();
    } catch (IOException e) {
      failure.addSuppressed(e);
    }
  }
}
