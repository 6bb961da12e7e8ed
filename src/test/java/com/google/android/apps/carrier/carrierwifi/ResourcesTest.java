/*
 * Inflates a layout by its raw numeric id, finds two views in it and reads a string, to show the
 * compiled resource table is loaded with the ids the app's code uses as numbers. A plain
 * Application is configured so the app's own startup stays out of it.
 */
package com.google.android.apps.carrier.carrierwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resource table loads, with the ids that the code names by number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
  @Test
  public void accountRowInflatesByItsPinnedId() {
    Application app = RuntimeEnvironment.getApplication();
    // AccountAdapter inflates 2131427376 and looks up 2131230759 and 2131230865.
    View row = LayoutInflater.from(app).inflate(2131427376, null, false);
    assertTrue(row.findViewById(2131230759) instanceof TextView);
    assertTrue(row.findViewById(2131230865) instanceof ImageView);
    assertEquals("licenses", app.getResources().getString(2131558431));
  }
}
