/*
 * Drives LicenseMenuActivity and LicenseActivity under Robolectric. openFirstLicence checks the
 * menu's two entries, clicks the first, and returns the intent the menu started; Robolectric
 * records that intent and does not launch it. The tests then build LicenseActivity from that
 * intent to check its title and text, and to check that the "scroll_pos" entry in saved state
 * brings the scroll position back. A LicenseInfo whose text can't be loaded makes the activity
 * finish during setup.
 */
package com.google.android.libraries.social.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Layout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.LicenseInfo;

/** The licence menu lists the shipped licences; a licence opens with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseActivityTest {
  private Intent openFirstLicence() {
    LicenseMenuActivity menu = Robolectric.buildActivity(LicenseMenuActivity.class).setup().get();
    // The list lives in the fragment at R.id.list_container, and that fragment's root view is the
    // ListView itself.
    ListView list = (ListView) menu.getSupportFragmentManager().findFragmentById(R.id.list_container).requireView();
    assertEquals(2, list.getAdapter().getCount());
    // Position 1 holds "kotlinx-coroutines-core", so the entry clicked at position 0 is the other
    // one, which the test below sees titled "kotlin-stdlib".
    assertEquals("kotlinx-coroutines-core", list.getItemAtPosition(1).toString());
    // The click has a null view and id 0, and it reaches the list's item-click listener for
    // position 0, which starts LicenseActivity.
    list.performItemClick(null, 0, 0);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void menuClickShowsThatLicenceText() {
    Intent intent = openFirstLicence();
    assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());

    LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    assertEquals("kotlin-stdlib", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    String text = ((TextView) activity.findViewById(R.id.text)).getText().toString();
    // The text is trimmed first, so whitespace around the licence body doesn't affect the start
    // and end checks.
    assertTrue(text.trim().startsWith("Apache License"));
    assertTrue(text.trim().endsWith("limitations under the License."));
  }

  @Test
  public void unreadableLicenceClosesTheScreen() {
    // The activity can't load a text for this LicenseInfo, so setup ends with it finishing and
    // nothing is shown.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class)
        .putExtra("license", new LicenseInfo("gone", "", "999999:10"));
    LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void scrollPositionSurvivesRecreation() {
    Intent intent = openFirstLicence();
    ActivityController<LicenseActivity> first = Robolectric.buildActivity(LicenseActivity.class, intent).setup();
    // Posted main-looper work runs first so the TextView has been laid out before its Layout is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Layout layout = ((TextView) first.get().findViewById(R.id.text)).getLayout();
    int line = layout.getLineCount() / 2;
    ((ScrollView) first.get().findViewById(R.id.license_scroll_view)).scrollTo(0, layout.getLineTop(line));
    Bundle saved = new Bundle();
    // The activity's state, including its "scroll_pos" entry, is collected into saved.
    first.saveInstanceState(saved);

    // Only the activity's own entry goes to the new screen, not the views' saved state.
    Bundle restored = new Bundle();
    restored.putInt("scroll_pos", saved.getInt("scroll_pos"));
    // setup(restored) hands the bundle to the new activity's creation and restore steps.
    LicenseActivity second = Robolectric.buildActivity(LicenseActivity.class, intent).setup(restored).get();
    // Idling again lets any scroll the activity posts run after the new text is laid out.
    shadowOf(Looper.getMainLooper()).idle();

    Layout newLayout = ((TextView) second.findViewById(R.id.text)).getLayout();
    // Line tops are read from the new layout, so the check is that the same line, not just the
    // same pixel value, is at the top.
    assertEquals(newLayout.getLineTop(line), ((ScrollView) second.findViewById(R.id.license_scroll_view)).getScrollY());
  }
}
