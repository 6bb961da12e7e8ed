/*
 * Talks to WsuServiceImpl within the process. onBind is called directly to get its IBinder. call
 * then sends raw one-way transactions holding the interface token and a callback binder: code 1
 * asks for subscriptions and code 2 registers a status listener. The callbacks, TypedBinder
 * subclasses, put what they receive into blocking queues, and the tests poll those queues with
 * timeouts. After job 10 for ANN, a listener hears status 1 and then 2, and the subscription then
 * reports status 2 and carries one Passpoint profile.
 */
package com.google.android.wsu.openroaming;

import static com.google.android.wsu.openroaming.OpenRoamingFixture.ANN;
import static com.google.android.wsu.openroaming.OpenRoamingFixture.job;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.wsu.service.WsuServiceImpl;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.BroadcastListener;
import unnamed.GetNetworkGroupSubscriptionsCallback;
import unnamed.NetworkGroupSubscription;
import unnamed.TypedBinder;

/**
 * Wi-Fi settings binds the WSU service, asks for its subscriptions and listens to provisioning
 * status; the tests act as settings, with callbacks in this process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PasspointWifiManagerShadow.class)
public class WsuServiceTest {
  private static final String SERVICE = "com.android.wsuinterface.IWsuService";

  /** Settings' subscriptions callback. */
  static final class Subscriptions extends TypedBinder implements GetNetworkGroupSubscriptionsCallback {
    /**
     * A blocking queue lets the test wait, with a timeout, for a reply that may come from a
     * different thread than the test's.
     */
    final BlockingQueue<List> received = new LinkedBlockingQueue<>();

    Subscriptions() {
      super("com.android.wsuinterface.IGetNetworkGroupSubscriptionsCallback");
    }

    @Override
    public void onSubscriptions(List subscriptions) {
      received.add(subscriptions);
    }
  }

  /** Settings' status listener. */
  static final class Statuses extends TypedBinder implements BroadcastListener {
    final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    Statuses() {
      super("com.android.wsuinterface.ISubscriptionProvisionStatusListener");
    }

    @Override
    public void onProvisionStatusChanged(String provider, int status) {
      // Each call is stored as "provider status", for example "OpenRoaming 2", so one string
      // compare checks both values.
      received.add(provider + " " + status);
    }
  }

  private OpenRoamingFixture fixture;
  private IBinder wsu;

  @Before
  public void setUp() throws Exception {
    fixture = new OpenRoamingFixture(RuntimeEnvironment.getApplication(), ANN);
    WsuServiceImpl service = Robolectric.buildService(WsuServiceImpl.class).create().get();
    // Calling onBind directly gives the service's binder without a ServiceConnection.
    wsu = service.onBind(new Intent());
  }

  @After
  public void tearDown() {
    fixture.server.shutdown();
  }

  private void call(int code, IBinder callback) throws Exception {
    Parcel data = Parcel.obtain();
    // The service reads the interface token before the callback binder, so they are written in
    // that order and the token must equal SERVICE.
    data.writeInterfaceToken(SERVICE);
    data.writeStrongBinder(callback);
    // The service reads from position 0, so the parcel is rewound before it is sent.
    data.setDataPosition(0);
    // A one-way call returns no reply parcel, so results arrive only through the callback; true
    // means the service accepted the transaction code.
    assertTrue(wsu.transact(code, data, null, IBinder.FLAG_ONEWAY));
    data.recycle();
  }

  /** The next status the listener hears; the broadcasts reach it through the main looper. */
  private static String next(Statuses listener) throws InterruptedException {
    // Up to 1000 rounds of a 10 ms poll wait about 10 s before returning null. Each round idles
    // the main looper so that queued status broadcasts reach the listener.
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      String status = listener.received.poll(10, TimeUnit.MILLISECONDS);
      if (status != null) {
        return status;
      }
    }
    return null;
  }

  private NetworkGroupSubscription subscription() throws Exception {
    Subscriptions callback = new Subscriptions();
    call(1, callback);
    // Waits up to 10 s for the service to answer the code 1 request.
    List subscriptions = callback.received.poll(10, TimeUnit.SECONDS);
    // The service offers one subscription, the OpenRoaming one, and the tests read it from index
    // 0.
    assertEquals(1, subscriptions.size());
    return (NetworkGroupSubscription) subscriptions.get(0);
  }

  @Test
  public void offersTheOpenRoamingSubscription() throws Exception {
    NetworkGroupSubscription subscription = subscription();

    assertEquals("Google", subscription.providerName);
    assertEquals(1, subscription.suggestions.size());
    assertNotNull(subscription.signUpIntent);
    assertNotNull(subscription.accountIntent);
    // Before any job runs, the provision status is 0.
    assertEquals(0, subscription.provisionStatus);
  }

  @Test
  public void listenersHearProvisioningAndTheSubscriptionCarriesTheProfile() throws Exception {
    Statuses listener = new Statuses();
    // The listener is registered before the job runs, so it also hears the early status 1.
    call(2, listener);

    fixture.run(job(10, ANN));

    assertEquals("OpenRoaming 1", next(listener));
    // Status 1 comes while the job waits for the server and 2 after the profile is installed, so
    // the order of these asserts matters.
    assertEquals("OpenRoaming 2", next(listener));
    NetworkGroupSubscription subscription = subscription();
    assertEquals(2, subscription.provisionStatus);
    // The installed profile is now reported in the subscription's passpointProfiles.
    assertEquals(1, subscription.passpointProfiles.size());
  }
}
