/*
 * Runs OpenRoaming Passpoint provisioning work in the background. Static enqueue methods pack a
 * job id plus an account and/or FQDN into an Intent, and onHandleWork dispatches on that id. Add
 * and update call provision, which builds a Hotspot2ProfileRequest, starts a unary gRPC call and
 * hands the future to ProvisionCallback; remove deletes a stored Passpoint configuration directly.
 * installPasspointProfile parses returned profile bytes, installs them, saves status, account,
 * expiry and encoded profile in shared preferences, then asks Settings, or else the Wi-Fi manager,
 * to connect. Every Android call goes through the context field that onCreate sets.
 */
package com.google.android.wsu.openroaming;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.ConfigParser;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountIdResolver;
import unnamed.AccountLookupException;
import unnamed.AuthMethod;
import unnamed.RpcChannel;
import unnamed.ClientCallSupport;
import unnamed.ConnectivityProfileServiceGrpc;
import unnamed.DirectExecutor;
import unnamed.EncryptionType;
import unnamed.FutureUtils;
import unnamed.ProfileServiceStub;
import unnamed.Hotspot2ProfileRequest;
import unnamed.ProfileResponse;
import unnamed.ImmutableList;
import unnamed.JobIntentService;
import unnamed.LogRecordBuilder;
import unnamed.FluentLogger;
import unnamed.MessageBuilder;
import unnamed.RpcMethod;
import unnamed.RpcMethodBuilder;
import unnamed.RpcMethodType;
import unnamed.OpenRoamingUtil;
import unnamed.OpenRoamingUtils;
import unnamed.ProfileBytes;
import unnamed.ProfileServiceGrpcClient;
import unnamed.MarshallerSupport;
import unnamed.ProvisionCallback;
import unnamed.ReceiverFlags;
import unnamed.RegularImmutableList;
import unnamed.WsuServiceBase;

/**
 * Provision the passpoint profiles in background.
 */
public class ProvisionService extends JobIntentService {
  public static final FluentLogger logger = FluentLogger.forClassName("com/google/android/wsu/openroaming/ProvisionService");

  /**
   * Application context captured in onCreate and null until then; every system service, preference
   * and broadcast call below reads it.
   */
  Context context;

  /**
   * Enqueue a work to add OpenRoaming profile.
   * @param context Context for enqueuing the work
   * @param account The account of the profile
   */
  public static void enqueueAddProfile(Context context, Account account) {
    // The enqueueWork id is 10 for all three enqueue methods; onHandleWork switches on the JOB_ID
    // extra instead, where 10 selects add and carries only the account.
    enqueueWork(context,
      ProvisionService.class,
      10,
      new Intent()
        .setClass(context, ProvisionService.class)
        .putExtra("JOB_ID", 10)
        .putExtra("ACCOUNT", account));
  }

  /**
   * Enqueue a work to remove OpenRoaming profile.
   * @param context Context for enqueue the work
   * @param fqdn The fqdn of the profile
   */
  public static void enqueueRemoveProfile(Context context, String fqdn) {
    // JOB_ID 12 routes to removal, which needs only the FQDN, so no account is attached.
    enqueueWork(context,
      ProvisionService.class,
      10,
      new Intent()
        .setClass(context, ProvisionService.class)
        .putExtra("JOB_ID", 12)
        .putExtra("FQDN", fqdn));
  }

  /**
   * Enqueue a work to update OpenRoaming profile.
   * @param context Context for enqueue the work
   * @param fqdn The fqdn of the profile
   * @param account The account of the profile
   */
  public static void enqueueUpdateProfile(Context context, String fqdn, Account account) {
    // JOB_ID 11 routes to update, which onHandleWork drops unless both the FQDN and the account
    // extras are present.
    enqueueWork(context,
      ProvisionService.class,
      10,
      new Intent()
        .setClass(context,ProvisionService.class)
        .putExtra("JOB_ID", 11)
        .putExtra("FQDN", fqdn)
        .putExtra("ACCOUNT", account));
  }

  /**
   * To check whether a passpoint profile exists in the storage.
   * @param wifiManager Interface to access passpoint configurations
   * @param fqdn FQDN of the passpoint profile to check for
   * @return {@code true} if a matching configuration exists in the storage, {@code false} otherwise.
   */
  public static boolean hasPasspointProfile(WifiManager wifiManager, String fqdn) {
    // Linear scan comparing each stored configuration's home-provider FQDN with String.equals, so
    // matching is case-sensitive; an empty list or a null fqdn argument yields false.
    List passpointConfigs = wifiManager.getPasspointConfigurations();
    Iterator it = passpointConfigs.iterator();

    while (it.hasNext()) {
      PasspointConfiguration config = (PasspointConfiguration) it.next();
      if (config.getHomeSp().getFqdn().equals(fqdn)) {
        return true;
      }
    }

    return false;
  }

  private static Account getAccount(Intent intent) {
    // A missing extra returns null after a warning; each caller tests for null and skips the job.
    Account account = (Account) intent.getParcelableExtra("ACCOUNT");
    if (account == null) {
      logger.atWarning().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
          "getAccount", 297, "ProvisionService.java")
        .log("No account found for the provisioning job.");
    }

    return account;
  }

  private WifiManager getWifiManager() {
    // Looked up through the application context on every call rather than cached.
    return (WifiManager) this.context.getSystemService("wifi");
  }

  private static String getFqdn2(Intent intent) {
    // Same contract as getAccount: null plus a warning when the extra is absent.
    String fqdn = intent.getStringExtra("FQDN");
    if (fqdn == null) {
      logger.atWarning().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
          "getFqdn", 305, "ProvisionService.java")
        .log("No FQDN found for the provisioning job.");
    }

    return fqdn;
  }

  private void provision(WifiManager wifiManager, Account account, String fqdn) {
    // An IOException or AccountLookupException raised anywhere in this block, including the
    // account-id lookup, is caught below and recorded as status 3 instead of failing the job.
    try {
      // A new client is built for every provisioning run, so the account id is resolved once per
      // run.
      ProfileServiceGrpcClient profileServiceGrpcClient = new ProfileServiceGrpcClient(this.context, account);
      Context appContext = this.context;
      // Resolve the account id once per client.
      if (profileServiceGrpcClient.accountId == null) {
        profileServiceGrpcClient.accountId =
          AccountIdResolver.getAccountId(appContext, profileServiceGrpcClient.account.name);
      }
      ProfileServiceGrpcClient.logger.atFine().withInjectedLogSite(
          "com/google/android/wsu/openroaming/ProfileServiceGrpcClient", "generateHotspot2Profile", 71,
          "ProfileServiceGrpcClient.java")
        .log("Provisioning for account id %s", profileServiceGrpcClient.accountId);
      ProfileServiceStub stub = profileServiceGrpcClient.stub;

      // Before each field write the builder checks isMutable and calls copyOnWrite, so fields are
      // only set on a copy the builder owns, never on DEFAULT_INSTANCE.
      MessageBuilder builder = (MessageBuilder) Hotspot2ProfileRequest.DEFAULT_INSTANCE.createBuilder();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      Hotspot2ProfileRequest.setDefaults((Hotspot2ProfileRequest) builder.instance);
      String accountId = profileServiceGrpcClient.accountId;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      Hotspot2ProfileRequest accountRequest = (Hotspot2ProfileRequest) builder.instance;
      // getClass serves as a null check: a null account id throws NullPointerException here, which
      // neither catch clause below handles.
      accountId.getClass();
      accountRequest.accountId = accountId;
      // Auth method and encryption type are both sent as the number of their DEFAULT value.
      int authMethod = AuthMethod.DEFAULT;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      ((Hotspot2ProfileRequest) builder.instance).authMethod = AuthMethod.getNumber(authMethod);
      int encryptionType = EncryptionType.DEFAULT;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      ((Hotspot2ProfileRequest) builder.instance).encryptionType = EncryptionType.getNumber(encryptionType);
      // The OS version is sent as the decimal API level, so SDK_INT 33 becomes the string "33".
      String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      Hotspot2ProfileRequest versionRequest = (Hotspot2ProfileRequest) builder.instance;
      sdkVersion.getClass();
      versionRequest.osVersion = sdkVersion;
      Hotspot2ProfileRequest request = (Hotspot2ProfileRequest) builder.build();

      RpcChannel channel = stub.channel;
      // Lazily create the method descriptor for GenerateHotspot2Profile.
      RpcMethod method = ConnectivityProfileServiceGrpc.generateHotspot2ProfileMethod;
      // Double-checked creation: the unsynchronized read avoids locking once the descriptor
      // exists, and the re-read inside the lock keeps two threads from each building and
      // publishing one.
      if (method == null) {
        synchronized (ConnectivityProfileServiceGrpc.class) {
          method = ConnectivityProfileServiceGrpc.generateHotspot2ProfileMethod;
          if (method == null) {
            RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
            methodBuilder.type = RpcMethodType.UNARY;
            methodBuilder.fullMethodName = RpcMethod.fullMethodName(
              "google.area120.buttonwood.connectivitymarket.v1.ConnectivityProfileService",
              "GenerateHotspot2Profile");
            methodBuilder.setSampledToLocalTracing();
            // Marshallers come from the default instances, so the call serializes
            // Hotspot2ProfileRequest and parses ProfileResponse.
            methodBuilder.requestMarshaller = MarshallerSupport.marshaller(Hotspot2ProfileRequest.DEFAULT_INSTANCE);
            methodBuilder.responseMarshaller = MarshallerSupport.marshaller(ProfileResponse.DEFAULT_INSTANCE);
            method = methodBuilder.build();
            ConnectivityProfileServiceGrpc.generateHotspot2ProfileMethod = method;
          }
        }
      }
      // The call is asynchronous: provision returns once it is started, and ProvisionCallback,
      // holding this service, the account, the fqdn and the WifiManager, receives the outcome
      // through the given executor.
      FutureUtils.addCallback(ClientCallSupport.futureUnaryCall(channel.newCall(method, stub.callOptions), request),
        new ProvisionCallback(this, account, fqdn, wifiManager), DirectExecutor.INSTANCE);
    } catch (IOException ioe) {
      logger.atWarning().withCause(ioe)
        .withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService", "provision", 167,
          "ProvisionService.java")
        .log("Provisioning for account %s failed.", OpenRoamingUtil.abbreviate(account.name));
      // Failure before the call starts saves status 3, the same value onProvisionFailure saves.
      OpenRoamingUtils.saveProvisionStatus(this.context, 3);
    } catch (AccountLookupException anfe) {
      logger.atWarning().withCause(anfe)
        .withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService", "provision", 167,
          "ProvisionService.java")
        .log("Provisioning for account %s failed.", OpenRoamingUtil.abbreviate(account.name));
      OpenRoamingUtils.saveProvisionStatus(this.context, 3);
    }
  }

  @Override
  protected final void onHandleWork(Intent intent) {
    Account account;
    WifiManager wifiManager;
    String fqdn;
    int constant = ReceiverFlags.FLAGS;
    // A missing JOB_ID defaults to 10, so such an intent is handled as an add.
    int job = intent.getIntExtra("JOB_ID", 10);
    FluentLogger dLog = logger;
    dLog.atFine().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
        "onHandleWork", 61, "ProvisionService.java")
      .log("ProvisionService handling job %d", job);
    // Each branch checks its required extras and breaks when one is missing, leaving only the
    // getters' warnings; unknown job ids reach default and do nothing.
    switch (job) {
      case 10:
        account = getAccount(intent);
        if (account != null) {
          dLog.atInfo().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
              "onAddProfile", 88, "ProvisionService.java")
            .log("Adding passpoint profile for account %s", OpenRoamingUtil.abbreviate(account.name));
          // Status 1 is saved before the request is built; provision overwrites it with 3 if the
          // call cannot be started.
          OpenRoamingUtils.saveProvisionStatus(this.context, 1);
          // Add passes an empty FQDN, while update passes the FQDN from the intent.
          provision(getWifiManager(), account, "");
          return;
        } else {
          break;
        }
      case 11:
        fqdn = getFqdn2(intent);
        // Both extras are read before either is tested, so each missing value logs its own
        // warning.
        account = getAccount(intent);
        if (fqdn != null) {
          if (account != null) {
            dLog.atInfo().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
                "onUpdateProfile", 98, "ProvisionService.java")
              .log("Updating passpoint profile for account %s", OpenRoamingUtil.abbreviate(account.name));
            OpenRoamingUtils.saveProvisionStatus(this.context, 1);
            provision(getWifiManager(), account, fqdn);
            return;
          } else {
            break;
          }
        } else {
          break;
        }
      case 12:
        fqdn = getFqdn2(intent);
        if (fqdn != null) {
          dLog.atInfo().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
              "onRemoveProfile", 109, "ProvisionService.java")
            .log("Removing passpoint profile %s", fqdn);
          wifiManager = getWifiManager();
          // Removal is attempted only for an FQDN currently stored, so removing an unknown profile
          // changes nothing, including the provisioning preferences.
          if (hasPasspointProfile(wifiManager, fqdn)) {
            try {
              wifiManager.removePasspointConfiguration(fqdn);
              // Provisioning state is cleared only after the system accepts the removal; an
              // IllegalArgumentException skips the clear and is only logged.
              OpenRoamingUtils.clearProvisioning(this.context);
            } catch (IllegalArgumentException e) {
              logger.atSevere().withCause(e)
                .withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService", "onRemoveProfile", 120,
                  "ProvisionService.java")
                .log("Removing passpoint profile %s failed.", fqdn);
            }
          }
          break;
        } else {
          break;
        }
      default:
        break;
    }
  }

  /**
   * Shared failure path: logs the cause with the abbreviated account name and saves status 3;
   * installPasspointProfile uses it for parse and install errors.
   */
  public final void onProvisionFailure(Account account, Throwable t) {
    logger.atWarning().withCause(t)
      .withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService", "onProvisionFailure", 233,
        "ProvisionService.java")
      .log("Provisioning for account %s failed.", OpenRoamingUtil.abbreviate(account.name));
    OpenRoamingUtils.saveProvisionStatus(this.context, 3);
  }

  /**
   * Turns a profile response into an installed Passpoint configuration and records the result.
   * Every failure ends in onProvisionFailure except the already-installed case, which only logs
   * and returns without saving a status or requesting a connection.
   */
  public final void installPasspointProfile(WifiManager wifiManager, Account account, ProfileBytes profileResponse) {
    String installedEncodedPasspoint;
    // The raw response bytes are Base64-encoded and parsed with the Passpoint configuration MIME
    // type; a null result means the bytes did not parse.
    PasspointConfiguration parseProfile = ConfigParser.parsePasspointConfig("application/x-wifi-config",
      Base64.encode(profileResponse.toByteArray(), 3));
    if (parseProfile != null) {
      // Duplicates are detected by home-provider FQDN; an existing profile with the same FQDN is
      // left in place.
      if (hasPasspointProfile(wifiManager, parseProfile.getHomeSp().getFqdn())) {
        logger.atWarning().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
            "installPasspointProfile", 191, "ProvisionService.java")
          .log("The profile %s had been provisioned.", parseProfile.getHomeSp().getFqdn());
        return;
      }

      try {
        // An IllegalArgumentException here ends provisioning with status 3, and nothing is written
        // to preferences.
        wifiManager.addOrUpdatePasspointConfiguration(parseProfile);
      } catch (IllegalArgumentException e) {
        onProvisionFailure(account, e);
        return;
      }
      logger.atInfo().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
          "installPasspointProfile", 203, "ProvisionService.java")
        .log("Passpoint profile installed for account %s.", OpenRoamingUtil.abbreviate(account.name));
      // The stored string uses the same Base64 flags as the parser input above.
      installedEncodedPasspoint = Base64.encodeToString(profileResponse.toByteArray(),
        3);

      // Save the provisioning result.
      String accountName = account.name;
      // Expiry is the parsed profile's subscription expiration time in milliseconds.
      long expirationTime = parseProfile.getSubscriptionExpirationTimeMillis();
      SharedPreferences.Editor editor = OpenRoamingUtils.getProvisionPrefs(this.context.getApplicationContext()).edit();
      // Keys are "OpenRoaming" joined directly to the name, e.g. "OpenRoamingprovisionStatus";
      // status 2 is written here and broadcast after the commit.
      editor.putInt("OpenRoaming".concat("provisionStatus"), 2);
      editor.putString("OpenRoaming".concat("provisionAccount"), accountName);
      editor.putLong("OpenRoaming".concat("expiredTime"), expirationTime);
      editor.putString("OpenRoaming".concat("provisionedProfile"), installedEncodedPasspoint);
      // commit writes synchronously, so the values are stored before broadcastProvisionStatus runs.
      editor.commit();
      OpenRoamingUtils.broadcastProvisionStatus(this.context, 2);

      // Ask the system to connect with the provisioned profile.
      Context appContext = this.context;
      int listFlags = ImmutableList.FLAGS;
      // Both saved-network lists are empty, so the suggestions hold only the profile just
      // installed.
      List savedConfigs = RegularImmutableList.EMPTY;
      List savedPriorities = RegularImmutableList.EMPTY;
      List passpointConfigs = ImmutableList.of(parseProfile);
      RegularImmutableList savedConfigList = (RegularImmutableList) savedConfigs;
      int savedConfigCount = savedConfigList.count;
      int savedPriorityCount = ((RegularImmutableList) savedPriorities).count;
      List passpointPriorities = RegularImmutableList.EMPTY;
      boolean ignorePriorities;
      // Priorities are applied only when each config list matches its priority list in length.
      // Here the saved lists are both 0 long, but one Passpoint config meets an empty priority
      // list (1 vs 0), so ignorePriorities becomes true and no priority is set.
      if (savedConfigCount == savedPriorityCount
          && ((RegularImmutableList) passpointConfigs).count == ((RegularImmutableList) passpointPriorities).count) {
        ignorePriorities = false;
      } else {
        WsuServiceBase.logger.atFine().withInjectedLogSite("com/android/wsuinterface/WsuService",
            "sendConnectingRequestOfPostProvisioning", 281, "WsuService.java")
          .log("Ignore the matching priorities for provisioned profiles(saved)");
        ignorePriorities = true;
      }
      List<WifiNetworkSuggestion> suggestions = new ArrayList<>();
      // Pairs each saved config with the priority at the same index; the length check above keeps
      // get(index) in range when priorities are used.
      for (int index = 0; index < savedConfigList.count; index++) {
        WifiNetworkSuggestion.Builder suggestionBuilder = new WifiNetworkSuggestion.Builder();
        String ssid = ((WifiConfiguration) savedConfigs.get(index)).SSID;
        // SSIDs may be stored in quotes; the slice drops the first and last characters, so
        // "\"Home\"" becomes Home.
        if (ssid.startsWith("\"")) {
          ssid = ssid.substring(1, ssid.length() - 1);
        }
        suggestionBuilder.setSsid(ssid)
          .setWpa2EnterpriseConfig(((WifiConfiguration) savedConfigs.get(index)).enterpriseConfig);
        if (!ignorePriorities) {
          suggestionBuilder.setPriority((Integer) savedPriorities.get(index));
        }
        suggestions.add(suggestionBuilder.build());
      }
      for (int index = 0; index < ((RegularImmutableList) passpointConfigs).count; index++) {
        WifiNetworkSuggestion.Builder suggestionBuilder = new WifiNetworkSuggestion.Builder();
        suggestionBuilder.setPasspointConfig((PasspointConfiguration) passpointConfigs.get(index));
        if (!ignorePriorities) {
          suggestionBuilder.setPriority((Integer) passpointPriorities.get(index));
        }
        suggestions.add(suggestionBuilder.build());
      }
      Intent intent = new Intent("android.net.wifi.wsu.action.WSU_POST_PROVISIONING");
      intent.setPackage("com.android.settings");
      List<ResolveInfo> receivers = appContext.getPackageManager().queryBroadcastReceivers(intent, 131072);
      // Settings is asked to connect only if it declares a receiver for the post-provisioning
      // action; a null or empty result falls through to the reconnect path.
      if (receivers != null && !receivers.isEmpty()) {
        intent.putExtra("android.intent.extra.REFERRER_NAME", appContext.getPackageName());
        intent.putParcelableArrayListExtra("provisioned_profiles", new ArrayList<>(suggestions));
        intent.putExtra("using_suggestion_api", false);
        // Only receivers holding NETWORK_SETTINGS get the suggestions; returning here skips the
        // fallback.
        appContext.sendBroadcast(intent, "android.permission.NETWORK_SETTINGS");
        return;
      }
      WsuServiceBase.logger.atFine().withInjectedLogSite("com/android/wsuinterface/WsuService",
          "sendConnectingRequestOfPostProvisioning", 332, "WsuService.java")
        .log("ACTION_WSU_POST_PROVISIONING receiver is not found.");
      // Fallback: disconnect then reconnect, logging any RuntimeException so the provisioning
      // already saved above stands.
      WifiManager systemService = appContext.getSystemService(WifiManager.class);
      try {
        systemService.disconnect();
        systemService.reconnect();
      } catch (RuntimeException e) {
        WsuServiceBase.logger.atWarning().withCause(e)
          .withInjectedLogSite("com/android/wsuinterface/WsuService", "sendConnectingRequestOfPostProvisioning", 339,
            "WsuService.java")
          .log("failed to disconnect and reconnect to network after provisioning");
      }
    } else {
      // A parse failure goes through onProvisionFailure with an IllegalStateException as the
      // cause.
      logger.atWarning().withInjectedLogSite("com/google/android/wsu/openroaming/ProvisionService",
          "installPasspointProfile", 185, "ProvisionService.java")
        .log("Error on parsing the provisioned openroaming profile.");
      onProvisionFailure(account, new IllegalStateException("passpoint parser error."));
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Set during onCreate, which runs before any queued work reaches onHandleWork, so context is
    // ready for every job.
    this.context = getApplicationContext();
  }
}
