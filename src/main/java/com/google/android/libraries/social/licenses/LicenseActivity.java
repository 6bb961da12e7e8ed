/*
 * Displays one third-party license, passed in as a parcelable extra, and keeps the reader's place
 * in the text when the activity is recreated. onCreate sets up the toolbar, window-inset padding
 * and the text, and closes the screen if the text cannot be read. onSaveInstanceState stores a
 * character offset rather than a pixel scroll. onRestoreInstanceState hands that offset to a
 * runnable posted on the same scroll view.
 */
package com.google.android.libraries.social.licenses;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.HostActivity;
import unnamed.Injector;
import unnamed.InsetsPaddingListener;
import unnamed.LicenseInfo;
import unnamed.OpenRoamingUtils;
import unnamed.ScrollRestoreRunnable;
import unnamed.WindowInsetsUtils;

/**
 * Shows the text of a single third-party license.
 */
public final class LicenseActivity extends HostActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    Injector.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.license_activity);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    final LicenseInfo license = getIntent().getParcelableExtra("license");
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(license.title);
      getSupportActionBar().showTitle();
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().showHome();
    }
    View container = findViewById(R.id.contentView);
    ScrollView scroller = (ScrollView) findViewById(R.id.license_scroll_view);
    // The toolbar and scroll view paddings are read here, before any insets are applied, and are
    // handed to the listener along with the views.
    InsetsPaddingListener listener = new InsetsPaddingListener(toolbar,
        toolbar.getPaddingLeft(), toolbar.getPaddingTop(), toolbar.getPaddingRight(), toolbar.getPaddingBottom(),
        scroller, scroller.getPaddingLeft(), scroller.getPaddingTop(),
        scroller.getPaddingRight(), scroller.getPaddingBottom());
    WindowInsetsUtils.apply(container, listener);
    TextView licenseText = (TextView) findViewById(R.id.text);
    // A null result means the text could not be loaded, so the activity finishes instead of
    // showing an empty page.
    String file = OpenRoamingUtils.readLicenseText(this, "third_party_licenses", license.path, license.name);
    if (file == null) {
      finish();
      return;
    }
    licenseText.setText(file);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case android.R.id.home:
        // The Up arrow only finishes this activity, which returns to the screen that opened it.
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedState) {
    super.onRestoreInstanceState(savedState);
    final ScrollView scroller = (ScrollView) findViewById(R.id.license_scroll_view);
    final int scrollPos = savedState.getInt("scroll_pos");
    // Zero covers both a saved offset at the very start and no saved value, since getInt defaults
    // to 0; in either case the view stays at the top.
    if (scrollPos != 0) {
      scroller.post(new ScrollRestoreRunnable(this, scrollPos, scroller, 1));
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ScrollView scroller = (ScrollView) findViewById(R.id.license_scroll_view);
    TextView licenseText = (TextView) findViewById(R.id.text);
    Layout textLayout = licenseText.getLayout();

    if (textLayout != null) {
      outState.putInt("scroll_pos",
          textLayout.getLineStart(textLayout.getLineForVertical(scroller.getScrollY())));
    }
  }
}
