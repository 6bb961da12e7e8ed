/*
 * Tests the sign-up, connect and choose-account screens, and the response to an account being
 * removed. Each test first calls device with the Google accounts it needs, which builds an
 * OpenRoamingFixture. It then drives the activities and checks the intents they start. Started
 * activities are read from Robolectric's record. Provisioning work is read through the fixture's
 * lastJob, and the tests expect JOB_ID 10 to connect an account, 11 to switch to another account,
 * and 12 after an account is removed. Jobs that must see stored state are run with fixture.run.
 */
package com.google.android.wsu.openroaming;

import static com.google.android.wsu.openroaming.OpenRoamingFixture.ANN;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.BOB;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.FQDN;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.job;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.wsu.service.WsuServiceImpl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sign-up, connect and choose-account screens, and the removal of the provisioned account; the
 * WSU service is created first where the jobs need the subscription it stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PasspointWifiManagerShadow.class)
public class AccountScreensTest {
  private OpenRoamingFixture fixture;

  /**
   * Each test must call this before anything else: tearDown reads fixture.server, so a test that
   * skipped it would fail in tearDown.
   */
  private void device(Account... accounts) throws Exception {
    fixture = new OpenRoamingFixture(RuntimeEnvironment.getApplication(), accounts);
  }

  @After
  public void tearDown() {
    // Each fixture starts its own in-process profile server, so each one is shut down after its
    // test.
    fixture.server.shutdown();
  }

  @Test
  public void signUpWithoutAccountOpensAddAccountSettings() throws Exception {
    device();
    SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);

    signUp.findViewById(R.id.action).performClick();

    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // With no account on the device, the action opens the add-account settings limited to the
    // "com.google" type, and the sign-up screen closes.
    assertEquals("android.settings.ADD_ACCOUNT_SETTINGS", started.getAction());
    assertArrayEquals(new String[] {"com.google"}, started.getStringArrayExtra("account_types"));
    assertTrue(signUp.isFinishing());
  }

  @Test
  public void signUpWithOneAccountConnectsIt() throws Exception {
    device(ANN);
    SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);
    signUp.findViewById(R.id.action).performClick();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // With exactly one account there is nothing to choose, so the action goes straight to
    // ConnectActivity.
    assertEquals(ConnectActivity.class.getName(), started.getComponent().getClassName());

    ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, started).setup().get();
    assertTrue(((TextView) connect.findViewById(R.id.connect_text)).getText().toString().contains(ANN.name));
    connect.findViewById(R.id.connect_button).performClick();

    Intent job = fixture.lastJob();
    // The connect button enqueues job 10, carrying the single account, and closes the screen.
    assertEquals(10, job.getIntExtra("JOB_ID", 0));
    assertEquals(ANN, job.getParcelableExtra("ACCOUNT"));
    assertTrue(connect.isFinishing());
  }

  @Test
  public void signUpCancelCloses() throws Exception {
    device(ANN, BOB);
    SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);
    // With two accounts the screen shows the account description before any choice is made.
    assertEquals(signUp.getString(R.string.sign_up_account_description),
        ((TextView) signUp.findViewById(R.id.description)).getText().toString());

    signUp.findViewById(R.id.cancel).performClick();

    assertTrue(signUp.isFinishing());
  }

  @Test
  public void chooseAccountMarksTheProvisionedOneAndSwitches() throws Exception {
    device(ANN, BOB);
    // The service is created before job 10 runs so that ANN's provisioning is stored, and
    // ChooseAccountActivity later marks ANN as provisioned.
    Robolectric.buildService(WsuServiceImpl.class).create();
    fixture.run(job(10, ANN));

    ChooseAccountActivity choose = Robolectric.setupActivity(ChooseAccountActivity.class);
    ListView list = choose.findViewById(R.id.account_list);
    // There is one row per account, ANN then BOB, plus a final "other account" row.
    assertEquals(3, list.getAdapter().getCount());
    assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.account_check).getVisibility());
    // The check on an account that isn't provisioned is INVISIBLE, not GONE, so it still takes up
    // its space in the row.
    assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.account_check).getVisibility());
    assertEquals(choose.getString(R.string.other_account),
        ((TextView) row(list, 2).findViewById(R.id.account_name)).getText().toString());

    // Clicking BOB's row switches accounts: job 11 carries the FQDN of the installed profile and
    // the new account.
    shadowOf(list).performItemClick(1);

    Intent job = fixture.lastJob();
    assertEquals(11, job.getIntExtra("JOB_ID", 0));
    assertEquals(FQDN, job.getStringExtra("FQDN"));
    assertEquals(BOB, job.getParcelableExtra("ACCOUNT"));
    assertTrue(choose.isFinishing());
  }

  private static View row(ListView list, int position) {
    // A null convertView makes the adapter build and bind a fresh row for that position, without
    // relying on rows the ListView has laid out.
    return list.getAdapter().getView(position, null, list);
  }

  @Test
  public void removingTheProvisionedAccountRemovesTheProfile() throws Exception {
    device(ANN);
    Robolectric.buildService(WsuServiceImpl.class).create();
    // Status 2 means the add succeeded, so ANN's profile is installed before it is removed.
    assertEquals(2, fixture.run(job(10, ANN)));

    fixture.context.sendBroadcast(new Intent("android.accounts.action.ACCOUNT_REMOVED")
        .putExtra("accountType", "com.google").putExtra("authAccount", ANN.name));
    // Idling delivers the broadcast on the main looper, and the receiver then enqueues job 12.
    shadowOf(Looper.getMainLooper()).idle();
    Intent job = fixture.lastJob();
    assertEquals(12, job.getIntExtra("JOB_ID", 0));
    // Running job 12 removes the profile through the shadow, which throws for an FQDN it doesn't
    // hold, so an empty list afterwards means the right one was removed.
    fixture.run(job);

    assertTrue(fixture.context.getSystemService(WifiManager.class)
        .getPasspointConfigurations().isEmpty());
  }
}
