/*
 * Lists third-party licenses in a fragment and opens a detail screen for the one the user picks.
 * onCreate wires up the toolbar and the inset padding, then adds the list fragment at most once.
 * showLicense starts LicenseActivity with the chosen LicenseInfo under the "license" key, which is
 * the key LicenseActivity reads back.
 */
package com.google.android.libraries.social.licenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import unnamed.BackStackRecord;
import unnamed.FragmentManager;
import unnamed.HostActivity;
import unnamed.LicenseInfo;
import unnamed.LicenseListFragment;
import unnamed.MenuInsetsListener;
import unnamed.Injector;
import unnamed.WindowInsetsUtils;

/**
 * Shows the list of third-party licenses.
 */
public final class LicenseMenuActivity extends HostActivity {
  public final void showLicense(LicenseInfo info) {
    Intent intent = new Intent(this, LicenseActivity.class);
    intent.putExtra("license", info);
    startActivity(intent);
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    Injector.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.license_menu_activity);
    Toolbar toolbar = (Toolbar) findViewById(R.id.menu_toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    View container = findViewById(R.id.menu_content_view);
    MenuInsetsListener listener = new MenuInsetsListener(toolbar,
        toolbar.getPaddingLeft(), toolbar.getPaddingTop(), toolbar.getPaddingRight(), toolbar.getPaddingBottom(), 1);
    WindowInsetsUtils.apply(container, listener);
    FragmentManager fragmentManager = getSupportFragmentManager();
    // After recreation the fragment manager has already restored the list fragment. A new one is
    // added only when the container holds none, which avoids stacking a second copy.
    if (!(fragmentManager.findFragmentById(R.id.list_container) instanceof LicenseListFragment)) {
      LicenseListFragment fragment = new LicenseListFragment();
      BackStackRecord transaction = new BackStackRecord(fragmentManager);
      transaction.doAddOp(R.id.list_container, fragment, null, 1);
      // Run the transaction right away instead of scheduling it.
      transaction.prepareCommit();
      transaction.manager.execute(transaction, false);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case android.R.id.home:
        // The Up arrow only finishes, which returns to the screen that opened this one.
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
