/*
 * Tests ProvisionService jobs against a fixture holding ANN and BOB, where the profile server has
 * a profile only for ANN's account id. Each test runs job 10 through fixture.run, which waits for
 * the service to stop and returns the stored provision status. For ANN the status is 2, one
 * Passpoint configuration with FQDN is installed, and the account name is saved in the provision
 * prefs. For BOB the status is 3 and nothing is installed.
 */
package com.google.android.wsu.openroaming;

import static com.google.android.wsu.openroaming.OpenRoamingFixture.ANN;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.BOB;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.FQDN;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.job;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiManager;
import android.net.wifi.hotspot2.PasspointConfiguration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.OpenRoamingUtils;

/**
 * ProvisionService jobs: an add asks the profile server stand-in for the account's profile and
 * installs it as a Passpoint configuration; a remove takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PasspointWifiManagerShadow.class)
public class ProvisionServiceTest {
  private OpenRoamingFixture fixture;
  private WifiManager wifiManager;

  @Before
  public void setUp() throws Exception {
    fixture = new OpenRoamingFixture(RuntimeEnvironment.getApplication(), ANN, BOB);
    wifiManager = fixture.context.getSystemService(WifiManager.class);
  }

  @After
  public void tearDown() {
    // Each setUp starts a new in-process server through the fixture, so each one is shut down
    // here.
    fixture.server.shutdown();
  }

  @Test
  public void addInstallsTheServersProfile() throws Exception {
    // Status 2 is the result after the server returned ANN's profile and it was installed.
    assertEquals(2, fixture.run(job(10, ANN)));

    List<PasspointConfiguration> installed = wifiManager.getPasspointConfigurations();
    assertEquals(1, installed.size());
    assertEquals(FQDN, installed.get(0).getHomeSp().getFqdn());
    // The provision prefs store the provisioned account's name under
    // "OpenRoamingprovisionAccount".
    assertEquals(ANN.name, OpenRoamingUtils.getProvisionPrefs(fixture.context)
        .getString("OpenRoamingprovisionAccount", null));
  }

  @Test
  public void accountTheServerLacksFails() throws Exception {
    // The server holds nothing for BOB's id, so the job ends at status 3 and installs no
    // configuration.
    assertEquals(3, fixture.run(job(10, BOB)));

    assertTrue(wifiManager.getPasspointConfigurations().isEmpty());
  }
}
