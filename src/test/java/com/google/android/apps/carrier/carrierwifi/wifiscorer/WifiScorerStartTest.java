package com.google.android.apps.carrier.carrierwifi.wifiscorer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PhenotypeContext;

/** From the app's start: the boot broadcast starts the scorer service only when its conditions hold. */
@RunWith(RobolectricTestRunner.class)
public class WifiScorerStartTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    PhenotypeContext.setContext(app);
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    PackageInfo wifi = new PackageInfo();
    wifi.packageName = "com.google.android.wifi";
    wifi.setLongVersionCode(341500000);
    shadowOf(app.getPackageManager()).installPackage(wifi);
    shadowOf(app).grantPermissions(
        "android.permission.WIFI_UPDATE_USABILITY_STATS_SCORE",
        "android.permission.MANAGE_WIFI_NETWORK_SELECTION",
        "android.permission.LOCATION_HARDWARE",
        "android.permission.INTERACT_ACROSS_USERS",
        "android.permission.CHANGE_COMPONENT_ENABLED_STATE");
  }

  /** BOOT_COMPLETED as Android delivers it; whether the scorer service was started. */
  private boolean bootStartsScorer() {
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    for (Intent intent : shadowOf(app).getAllStartedServices()) {
      if (WifiScorerService.class.getName().equals(intent.getComponent().getClassName())) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void bootStartsScorerWhenItsConditionsHold() {
    assertTrue(bootStartsScorer());
  }

  @Test
  public void bootWithoutLocationHardwareDoesNotStartScorer() {
    shadowOf(app).denyPermissions("android.permission.LOCATION_HARDWARE");
    assertFalse(bootStartsScorer());
  }
}
