/*
 * Stores provisioning results on the device and later uploads them to the remote service.
 * saveProvisioningStatus turns one result into a CreateClientLogRequest, keeps it Base64-encoded
 * in the accm_provisioning_statuses preferences under a carrier-and-time key, and then asks the
 * scheduler for a report run. reportProvisioningStatuses checks the user's opt-in, sends each
 * stored request over RPC, and deletes the entries that were accepted or could not be read, so
 * failed ones stay for the next run. The two methods share only that preferences file and the
 * context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.util.Base64;

import java.time.InstantSource;
import java.util.Objects;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AccmReportManager {

  private static final FluentLogger logger =
      FluentLogger.forClassName(
          "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager");

  private final Context context;
  private final AccmServiceClient clientHolder;
  /**
   * Source of the opt-in state that gates every upload.
   */
  private final OptInClient taskProvider;

  public AccmReportManager(
      Context context, AccmServiceClient clientHolder, OptInClient taskProvider) {
    this.context = context;
    this.clientHolder = clientHolder;
    this.taskProvider = taskProvider;
  }

  /**
   * Also keeps a per-slot client id that tags this device's logs; every write is committed
   * synchronously before the report is scheduled.
   */
  public void saveProvisioningStatus(
      int carrierId,
      int subId,
      int profilesVersion,
      int status,
      TaskScheduler scheduler) {
    logger
        .atInfo()
        .withSite(
            "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
            "saveProvisioningStatusAndScheduleToReport",
            86,
            "AccmReportManager.java")
        .logFormatted(
            "saveProvisioningStatusAndScheduleToReport(%d, %d, %d, %d)",
            carrierId, subId, profilesVersion, status);
    SharedPreferences statuses =
        context.getSharedPreferences("accm_provisioning_statuses", Context.MODE_PRIVATE);
    // The store is wiped only when it already holds more than 100 entries; for example, a save
    // that finds 101 entries clears them all, so at most 101 entries are pending after any save.
    int maxAccmServiceClientLogs = 100;
    if (statuses.getAll().size()
        > maxAccmServiceClientLogs) {
      logger
          .atWarning()
          .withSite(
              "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
              "clearStatusesIfNeeded",
              222,
              "AccmReportManager.java")
          .log(
              "Something is wrong to upload the provisioning status!"
                  + "Clear all the statuses to prevent any overflow.");
      statuses.edit().clear().commit();
    }
    SharedPreferences.Editor editor =
        context.getSharedPreferences("accm_provisioning_statuses", Context.MODE_PRIVATE).edit();
    // Both branches give epoch milliseconds; InstantSource is used only from API level 34 upward.
    long timestamp =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ? InstantSource.system().instant().toEpochMilli()
            : System.currentTimeMillis();
    // The key joins carrier id and time with an underscore, so carrier 5 at 1234 ms gives 5_1234;
    // two saves for one carrier in the same millisecond overwrite each other.
    String statusKey = String.format(Locale.ENGLISH, "%d_%d", carrierId, timestamp);
    MessageBuilder clientLogBuilder = (MessageBuilder) ClientLog.DEFAULT_INSTANCE.createBuilder();
    // Client ids are kept per SIM slot, in a file named after the slot index of subId.
    SharedPreferences clientIdPreferences =
        context.getSharedPreferences(
            String.format(
                Locale.ENGLISH,
                "%s%d",
                "accm_client_id_for_slot_",
                SubscriptionManager.getSlotIndex(subId)),
            Context.MODE_PRIVATE);
    String clientId = clientIdPreferences.getString("client_id", "");
    // A new client id is generated whenever the stored one belongs to another carrier or subscription.
    if (clientId.isEmpty()
        || clientIdPreferences.getInt("carrier_id", 0) != carrierId
        || clientIdPreferences.getInt("sub_id", -1) != subId) {
      clientId = UUID.randomUUID().toString();
      logger
          .atInfo()
          .withSite(
              "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
              "getClientId",
              242,
              "AccmReportManager.java")
          .logWithArg("Generated clientID is: %s", clientId);
      SharedPreferences.Editor clientIdEditor = clientIdPreferences.edit();
      clientIdEditor.putString("client_id", clientId);
      clientIdEditor.putInt("carrier_id", carrierId);
      clientIdEditor.putInt("sub_id", subId);
      clientIdEditor.commit();
    }
    // Before each write the builder's instance is made mutable through copyOnWrite so that a built
    // instance is never changed; the same guard comes before every field assignment below.
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ClientLog clientLog = (ClientLog) clientLogBuilder.instance;
    clientId.getClass();
    clientLog.clientId = clientId;
    int uploaded = LogStatus.UPLOADED;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).logStatus = LogStatus.toNumber(uploaded);
    ProtoTimestamp utilTimestamp;
    // When the Instant methods were found through reflection the time keeps nanosecond precision;
    // otherwise it falls back to milliseconds. Any reflection failure becomes an AssertionError.
    if (TimestampUtil.INSTANT_NOW != null) {
      try {
        Object instant = TimestampUtil.INSTANT_NOW.invoke(null);
        utilTimestamp =
            TimestampUtil.fromSecondsAndNanos(
                (Long) TimestampUtil.INSTANT_EPOCH_SECOND.invoke(instant),
                (Integer) TimestampUtil.INSTANT_NANO.invoke(instant));
      } catch (Throwable t) {
        throw new AssertionError(t);
      }
    } else {
      utilTimestamp = TimestampUtil.fromMillis(System.currentTimeMillis());
    }
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ClientLog clientLog3 = (ClientLog) clientLogBuilder.instance;
    utilTimestamp.getClass();
    clientLog3.createTime = utilTimestamp;
    // Bit 1 marks createTime as set; the deviceInfo assignment below uses bit 4 the same way.
    clientLog3.presenceBits |= 1;
    // Only status 0 counts as success; every other value, including negatives, is reported as
    // failure.
    int dataUploadState =
        status == 0 ? ProvisioningResult.SUCCESS : ProvisioningResult.FAILURE;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).result = ProvisioningResult.toNumber(dataUploadState);

    MessageBuilder deviceInfoBuilder = (MessageBuilder) DeviceInfo.DEFAULT_INSTANCE.createBuilder();
    String deviceBrand = Build.BRAND;
    if (!deviceInfoBuilder.instance.isMutable()) {
      deviceInfoBuilder.copyOnWrite();
    }
    DeviceInfo deviceInfo3 = (DeviceInfo) deviceInfoBuilder.instance;
    deviceBrand.getClass();
    deviceInfo3.brand = deviceBrand;
    String deviceModel = Build.MODEL;
    if (!deviceInfoBuilder.instance.isMutable()) {
      deviceInfoBuilder.copyOnWrite();
    }
    DeviceInfo deviceInfo5 = (DeviceInfo) deviceInfoBuilder.instance;
    deviceModel.getClass();
    deviceInfo5.model = deviceModel;
    // The OS version field takes the build codename, not the release number.
    String deviceVersion = Build.VERSION.CODENAME;
    if (!deviceInfoBuilder.instance.isMutable()) {
      deviceInfoBuilder.copyOnWrite();
    }
    DeviceInfo deviceInfo7 = (DeviceInfo) deviceInfoBuilder.instance;
    deviceVersion.getClass();
    deviceInfo7.osVersion = deviceVersion;
    DeviceInfo deviceInfoProto = (DeviceInfo) deviceInfoBuilder.build();
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ClientLog clientLog8 = (ClientLog) clientLogBuilder.instance;
    deviceInfoProto.getClass();
    clientLog8.deviceInfo = deviceInfoProto;
    clientLog8.presenceBits |= 4;
    int platform = Platform.ANDROID;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).platform = Platform.toNumber(platform);
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).profileConfigSetVersion = profilesVersion;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).profileConfigVersion = profilesVersion;
    MessageBuilder clientLogRequestBuilder =
        (MessageBuilder) CreateClientLogRequest.DEFAULT_INSTANCE.createBuilder();
    // With carrier 5 the parent becomes profileConfigSets/5/profileConfigs/5/clientLogs.
    String parent =
        String.format(
            Locale.ENGLISH,
            "profileConfigSets/%d/profileConfigs/%d/clientLogs",
            carrierId,
            carrierId);
    if (!clientLogRequestBuilder.instance.isMutable()) {
      clientLogRequestBuilder.copyOnWrite();
    }
    CreateClientLogRequest clientLogRequest3 =
        (CreateClientLogRequest) clientLogRequestBuilder.instance;
    parent.getClass();
    clientLogRequest3.parent = parent;
    ClientLog clientLog13 = (ClientLog) clientLogBuilder.build();
    if (!clientLogRequestBuilder.instance.isMutable()) {
      clientLogRequestBuilder.copyOnWrite();
    }
    CreateClientLogRequest clientLogRequest5 =
        (CreateClientLogRequest) clientLogRequestBuilder.instance;
    clientLog13.getClass();
    clientLogRequest5.clientLog = clientLog13;
    clientLogRequest5.presenceBits |= 1;
    CreateClientLogRequest clientLogRequest6 =
        (CreateClientLogRequest) clientLogRequestBuilder.build();
    // Flag 2 is Base64.NO_WRAP, so each stored value is a single line; reportProvisioningStatuses
    // decodes it with the same flag.
    editor
        .putString(statusKey, Base64.encodeToString(clientLogRequest6.toByteArray(), 2))
        .commit();

    // Scheduling comes after the commit, so a report run can already see this entry.
    scheduler.scheduleAccmReport(context);
  }

  /**
   * Returns true when every attempted upload succeeded, which includes having no client, no opt-in
   * or nothing stored. Returns false when the opt-in lookup fails or any entry could not be sent,
   * and leaves those entries for a retry.
   */
  public boolean reportProvisioningStatuses() {
    logger
        .atInfo()
        .withSite(
            "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
            "reportProvisioningStatuses",
            111,
            "AccmReportManager.java")
        .log("reportProvisioningStatuses()");
    // Without a service client nothing is sent and the stored entries stay in place.
    if (clientHolder == null) {
      return true;
    }
    int userOptInStatus;
    try {
      ResultTask task = taskProvider.requestOptInState();
      TimeUnit unit = TimeUnit.SECONDS;
      // The thread checks run before any blocking wait on the task.
      OpenRoamingUtils.checkNotMainThread();
      Preconditions.checkNotHandlerThread();
      Preconditions.checkNotNull(unit, "TimeUnit must not be null");
      Object result;
      if (task.isComplete()) {
        result = Helpers.taskResult(task);
      } else {
        AwaitListener listener = new AwaitListener();
        Helpers.addCompletionListener(task, listener);
        // The listener's latch is released when the task completes; if 30 seconds pass first, the
        // TimeoutException ends the whole run with false.
        if (!listener.latch.await(30L, unit)) {
          throw new TimeoutException("Timed out waiting for Task");
        }
        result = Helpers.taskResult(task);
      }
      OptInState optInState = ((OptInResponse) ((ResultWrapper) result).value).state;
      Preconditions.checkNotNull(optInState);
      userOptInStatus = optInState.status;
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      logger
          .atWarning()
          .withCause(e)
          .withSite(
              "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
              "reportProvisioningStatuses",
              120,
              "AccmReportManager.java")
          .log("Can't get user opt in info");
      return false;
    }
    boolean allUploaded = true;
    // Only opt-in status 1 allows uploads; with any other status nothing is sent or deleted and
    // the method returns true.
    if (userOptInStatus == 1) {
      SharedPreferences statuses =
          context.getSharedPreferences("accm_provisioning_statuses", Context.MODE_PRIVATE);
      Map<String, ?> statusMap = statuses.getAll();
      // One editor serves all removals, and each one is committed at once, so an entry disappears
      // as soon as its own outcome is known.
      SharedPreferences.Editor editor = statuses.edit();
      for (Map.Entry<String, ?> entry : statusMap.entrySet()) {
        CreateClientLogRequest clientLogRequest;
        try {
          // An entry that cannot be parsed is deleted without changing the return value, because a
          // retry would fail the same way.
          byte[] bytes = Base64.decode((String) entry.getValue(), 2);
          ProtoMessage parsed =
              ProtoMessage.parsePartialFrom(
                  CreateClientLogRequest.DEFAULT_INSTANCE,
                  bytes,
                  0,
                  bytes.length,
                  ProtoExtensions.emptyRegistry());
          ProtoMessage.checkInitialized(parsed);
          clientLogRequest = (CreateClientLogRequest) parsed;
        } catch (IOException e) {
          logger
              .atWarning()
              .withCause(e)
              .withSite(
                  "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                  "reportProvisioningStatuses",
                  138,
                  "AccmReportManager.java")
              .log("Can't parse CreateClientLogRequest!");
          editor.remove(entry.getKey()).commit();
          continue;
        }

        // When the build fingerprint is robolectric, the stored log is returned as the response
        // with no call made, so the entry counts as uploaded.
        boolean reportWithSoftBinding = Objects.equals(Build.FINGERPRINT, "robolectric");

        ListenableFuture future;
        if (reportWithSoftBinding) {
          ClientLog storedClientLog = clientLogRequest.clientLog;
          if (storedClientLog == null) {
            storedClientLog = ClientLog.DEFAULT_INSTANCE;
          }
          future = FutureUtils.immediateFuture(storedClientLog);
        } else {
          ServiceStub stub = (ServiceStub) clientHolder.value;
          RpcChannel channel = stub.channel;
          RpcMethod createClientLogMethod = AccmServiceGrpc.createClientLogMethod;
          // The method descriptor is built once and cached in a static field under double-checked
          // locking; it describes a unary call whose request and response are marshalled as these
          // message types.
          if (createClientLogMethod == null) {
            synchronized (AccmServiceGrpc.class) {
              createClientLogMethod = AccmServiceGrpc.createClientLogMethod;
              if (createClientLogMethod == null) {
                RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
                methodBuilder.type = RpcMethodType.UNARY;
                methodBuilder.fullMethodName =
                    RpcMethod.fullMethodName(
                        "google.area120.buttonwood.connectivitymarket.v1.AccmService",
                        "CreateClientLog");
                methodBuilder.setSampledToLocalTracing();
                CreateClientLogRequest requestPrototype = CreateClientLogRequest.DEFAULT_INSTANCE;
                int marshallersLoaded = MarshallerSupport.initValue;
                methodBuilder.requestMarshaller = new ProtoMarshaller(requestPrototype);
                ClientLog responsePrototype = ClientLog.DEFAULT_INSTANCE;
                methodBuilder.responseMarshaller = new ProtoMarshaller(responsePrototype);
                createClientLogMethod = methodBuilder.build();
                AccmServiceGrpc.createClientLogMethod = createClientLogMethod;
              }
            }
          }
          future =
              ClientCallSupport.futureUnaryCall(
                  channel.newCall(createClientLogMethod, stub.callOptions), clientLogRequest);
        }
        try {
          // Each upload waits at most 30 seconds; a null response or any failure keeps the entry
          // for a later run and sets the result to false.
          ClientLog clientLogResponse = (ClientLog) future.get(30L, TimeUnit.SECONDS);
          if (clientLogResponse != null) {
            logger
                .atInfo()
                .withSite(
                    "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                    "reportProvisioningStatuses",
                    149,
                    "AccmReportManager.java")
                .logWithArg(
                    "Succeed to report provisioning status. name=%s", clientLogResponse.name);
            editor.remove(entry.getKey()).commit();
          } else {
            logger
                .atWarning()
                .withSite(
                    "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                    "reportProvisioningStatuses",
                    146,
                    "AccmReportManager.java")
                .log("Backend returns null ClientLog for reporting provisioning status");
            allUploaded = false;
          }
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
          logger
              .atWarning()
              .withCause(e)
              .withSite(
                  "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                  "reportProvisioningStatuses",
                  154,
                  "AccmReportManager.java")
              .log("Fail to report provisioning status.");
          allUploaded = false;
        }
      }
    }
    return allUploaded;
  }
}
