package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

/**
 * The app's log calls reach android.util.Log. Under Robolectric the application skips the backend
 * set-up (Build.FINGERPRINT is "robolectric"), so the tag carries no "GWP-" prefix: the defaults
 * write INFO and up under the logger's class name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggingTest {
  @Test
  public void failedVersionLookupLogsItsCause() {
    Application app = RuntimeEnvironment.getApplication();
    ContextWrapper unknownPackage =
        new ContextWrapper(app) {
          @Override
          public String getPackageName() {
            return "com.example.absent";
          }
        };

    assertEquals(-1L, CarrierUtils.getVersionCode(unknownPackage));

    List<LogItem> logs = ShadowLog.getLogsForTag("Utils");
    assertEquals(1, logs.size());
    assertEquals(Log.ERROR, logs.get(0).type);
    assertEquals("Failed to get package info", logs.get(0).msg);
    assertTrue(logs.get(0).throwable instanceof PackageManager.NameNotFoundException);
  }

  @Test
  public void packageCheckLogsItsFormattedMessage() {
    PackageManagerHelper helper = new PackageManagerHelper(RuntimeEnvironment.getApplication());

    assertFalse(helper.isInstalled("com.example.absent"));

    List<LogItem> logs = ShadowLog.getLogsForTag("PackageManagerHelper");
    assertEquals(1, logs.size());
    assertEquals(Log.INFO, logs.get(0).type);
    assertEquals("Package com.example.absent is not installed.", logs.get(0).msg);
  }
}
