/*
 * Shows the app-info settings layout and turns on the action bar's up arrow. Pressing up pops the
 * fragment back stack rather than leaving the activity.
 */
package com.google.android.apps.carrier.carrierwifi.appinfo;

import android.os.Bundle;

import com.google.android.apps.carrier.carrierwifi.R;

import unnamed.ActionBar;
import unnamed.HostActivity;

public class AppInfoSettingsActivity extends HostActivity {
   @Override
   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.app_info_settings_activity);
      ActionBar actionBar = this.getSupportActionBar();
      // The theme may supply no action bar, in which case the up arrow is skipped.
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }
   }

   @Override
   public final boolean onSupportNavigateUp() {
      this.getSupportFragmentManager().popBackStack();
      // Returning true reports the up press as handled after popping.
      return true;
   }
}
