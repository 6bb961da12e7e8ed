package com.google.android.wsu.openroaming;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.util.Base64;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowService;
import unnamed.AccountIdResolver;
import unnamed.AccountsProvider;
import unnamed.InProcessServer;
import unnamed.MessageBuilder;
import unnamed.OpenRoamingProfileServer;
import unnamed.OpenRoamingUtils;
import unnamed.ProfileBytes;
import unnamed.ProfileResponse;

/**
 * The device and servers the OpenRoaming jobs meet: Google accounts with ids, Play services' accounts
 * provider, the app's signing certificate, and the profile server holding the app's example profile
 * for "id-ann" only.
 */
final class OpenRoamingFixture {
  static final Account ANN = new Account("ann@example.com", "com.google");
  static final Account BOB = new Account("bob@example.com", "com.google");
  static final String FQDN = "openroaming.goog";

  final Context context;
  final InProcessServer server;

  OpenRoamingFixture(Context context, Account... accounts) throws IOException {
    this.context = context;
    PackageInfo own = shadowOf(context.getPackageManager())
        .getInternalMutablePackageInfo(context.getPackageName());
    own.signingInfo = new SigningInfo();
    shadowOf(own.signingInfo).setSignatures(new Signature[] {new Signature("0a0b0c")});
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    shadowOf(context.getPackageManager()).installPackage(playServices);
    Robolectric.setupContentProvider(AccountsProvider.class, AccountsProvider.AUTHORITY);

    AccountManager accountManager = AccountManager.get(context);
    for (Account account : accounts) {
      accountManager.addAccountExplicitly(account, null, null);
      accountManager.setUserData(account, AccountIdResolver.ACCOUNT_ID, "id-" + account.name);
    }

    byte[] message = Base64.decode(context.getResources()
        .openRawResource(R.raw.openroaming_example_profile).readAllBytes(), Base64.DEFAULT);
    MessageBuilder builder = ProfileResponse.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ((ProfileResponse) builder.instance).profile = ProfileBytes.copyFrom(message);
    OpenRoamingProfileServer profiles = new OpenRoamingProfileServer();
    profiles.put("id-" + ANN.name, (ProfileResponse) builder.build());
    server = profiles.addTo(new InProcessServer(InProcessServer.address())).start();
  }

  int status() {
    return OpenRoamingUtils.getProvisionPrefs(context).getInt("OpenRoamingprovisionStatus", 0);
  }

  /**
   * Runs a job as Android delivers it: starts ProvisionService with the work intent, then waits
   * (bounded) until its worker thread is done and the server's answer has moved status past 1.
   */
  int run(Intent job) throws InterruptedException {
    ShadowService service = shadowOf(Robolectric.buildService(ProvisionService.class, job)
        .create().startCommand(0, 1).get());
    long deadline = System.currentTimeMillis() + 10_000;
    while ((!service.isStoppedBySelf() || status() == 1) && System.currentTimeMillis() < deadline) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return status();
  }

  /** The work intent of the last service start that enqueueWork made (taken off the record). */
  Intent lastJob() {
    Intent last = null;
    for (Intent next; (next = shadowOf((Application) context).getNextStartedService()) != null; ) {
      last = next;
    }
    return last;
  }

  static Intent job(int id, Account account) {
    return new Intent().putExtra("JOB_ID", id).putExtra("ACCOUNT", account);
  }
}
