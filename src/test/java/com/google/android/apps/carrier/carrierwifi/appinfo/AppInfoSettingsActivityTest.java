/*
 * Drives AppInfoSettingsActivity through Robolectric. The first test checks that up navigation is
 * shown and that the only preference, the licence entry, starts the licence menu when clicked. The
 * second opens a nested settings screen from a preference, then checks that up brings back the
 * original fragment and its view without finishing the activity. A plain Application is configured
 * so the app's startup does not run.
 */
package com.google.android.apps.carrier.carrierwifi.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.preference.Preference;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Fragment;

/** The app info screen: its preferences, the licence entry, and up over a nested screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInfoSettingsActivityTest {
  /**
   * The container both tests read the shown fragment and the preference list from.
   */
  private static final int CONTAINER = com.google.android.apps.carrier.carrierwifi.R.id.settings_container;

  @Test
  public void licenceEntryOpensTheLicenceMenu() {
    AppInfoSettingsActivity activity = Robolectric.buildActivity(AppInfoSettingsActivity.class).setup().get();
    assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    // The preference list is expected to be the container's first child.
    ListView list = (ListView) ((ViewGroup) activity.findViewById(CONTAINER)).getChildAt(0);
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("Open source licenses", ((Preference) list.getItemAtPosition(0)).mTitle.toString());

    // Position 0 is the only item, the licence preference.
    list.performItemClick(null, 0, 0);

    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LicenseMenuActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void upPopsTheScreenAPreferenceOpened() {
    AppInfoSettingsActivity activity = Robolectric.buildActivity(AppInfoSettingsActivity.class).setup().get();
    Fragment root = activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    // A preference naming AppInfoSettingsFragment as its target; clicking it should push a new
    // instance of that fragment.
    Preference nested = new Preference();
    nested.mKey = "nested";
    nested.mFragment = AppInfoSettingsFragment.class.getName();

    assertTrue(((AppInfoSettingsFragment) root).onPreferenceTreeClick(nested));
    // Fragment transactions are committed asynchronously, so the looper is idled before the shown
    // fragment is read.
    shadowOf(Looper.getMainLooper()).idle();
    Fragment shown = activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    assertNotSame(root, shown);
    // One child means the new screen's view replaced the old one rather than stacking on it.
    assertEquals(1, ((ViewGroup) activity.findViewById(CONTAINER)).getChildCount());

    // android.R.id.home is the item id the up button delivers.
    shadowOf(activity).clickMenuItem(android.R.id.home);
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(root, activity.getSupportFragmentManager().findFragmentById(CONTAINER));
    assertSame(root.requireView(), ((ViewGroup) activity.findViewById(CONTAINER)).getChildAt(0));
    // Up popped the back stack instead of finishing the activity.
    assertTrue(!activity.isFinishing());
  }
}
