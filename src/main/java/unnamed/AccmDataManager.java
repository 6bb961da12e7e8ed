/*
 * Keeps per-carrier profile config sets in app-private files named from the carrier id, fetches
 * them over a unary RPC service, and turns stored sets into PersistableBundles. Both download
 * paths hand the reply to storeProfileConfigs, which writes a temp file and moves it into place.
 * It then creates or deletes a per-carrier test marker file, depending on which download path
 * called it. loadProfileConfigs and getExistingProfileConfigSetVersion read the same file back,
 * and loading rejects a set whose version differs from AccmUtil.getMaxIndexForSlot unless that
 * marker exists. newerFlaggedVersion and needDownloadProfileConfigs compare the stored version
 * with that value to decide whether a download is due.
 */
package unnamed;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

public final class AccmDataManager {
   public static final FluentLogger logger = FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager");
   public final Context context;
   /**
    * Holds the RPC stub in its value field; both download methods cast it to ServiceStub to get
    * the channel and the call options.
    */
   private final AccmServiceClient channelProvider;

   public AccmDataManager(Context context, AccmServiceClient channelProvider) {
      this.context = context;
      this.channelProvider = channelProvider;
   }

   /**
    * Builds the stored set's file name, e.g. carrier id 1234 gives accm_1234.pb; Locale.ENGLISH
    * keeps the digits ASCII whatever the device locale.
    */
   private static String getProfileFileName(int carrierId) {
      Locale locale = Locale.ENGLISH;
      Object[] args = new Object[]{Integer.valueOf(carrierId)};
      return String.format(locale, "accm_%d.pb", args);
   }

   /**
    * Marker file name for the same carrier, e.g. accm_1234.test; only its presence is checked,
    * never its contents.
    */
   private static String getTestFileName(int carrierId) {
      Locale locale = Locale.ENGLISH;
      Object[] args = new Object[]{Integer.valueOf(carrierId)};
      return String.format(locale, "accm_%d.test", args);
   }

   /**
    * True only if the marker exists in the app files dir; storeProfileConfigs creates it after a
    * latest-version download and deletes it after a specific-version download.
    */
   private final boolean hasTestFile(int carrierId) {
      String fileName = getTestFileName(carrierId);
      File testFile = this.context.getFileStreamPath(fileName);
      boolean exists;
      if(testFile != null && testFile.exists()) {
         exists = true;
      } else {
         exists = false;
      }

      return exists;
   }

   /**
    * Returns the stored set's version parsed as an int, or -1 when no file exists or reading
    * fails, so any non-negative downloaded version counts as newer than a missing file.
    */
   public final int getExistingProfileConfigSetVersion(int carrierId) {
      Context context = this.context;
      String fileName = getProfileFileName(carrierId);
      File profileFile = context.getFileStreamPath(fileName);
      // Existence is checked first, so a missing file yields -1 directly instead of going through
      // an exception from openFileInput.
      if(profileFile != null && profileFile.exists()) {
         try (InputStream stream = context.openFileInput(fileName)) {
            ProtoExtensions extensions = ProtoExtensions.empty();
            ProtoMessage defaultInstance = ProfileConfigSet.DEFAULT_INSTANCE;
            ProtoInput input = ProtoInput.fromStream(stream);
            // Parsing merges into a fresh mutable instance and then freezes it; the catch blocks
            // below turn the different failure types into InvalidProtoException.
            ProtoMessage message = defaultInstance.newMutableInstance();
            try {
               MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
               schema.mergeFrom(message, ProtoInputReader.forInput(input), extensions);
               schema.makeImmutable(message);
            } catch (InvalidProtoException e) {
               throw e.thrownFromInputStream?new InvalidProtoException(e):e;
            } catch (UninitializedProtoException e) {
               throw e.asInvalidProtoException();
            } catch (IOException e) {
               // Unwraps an InvalidProtoException carried as a cause, so the parse error itself
               // propagates rather than its wrapper.
               if(e.getCause() instanceof InvalidProtoException) {
                  throw (InvalidProtoException)e.getCause();
               }

               throw new InvalidProtoException(e);
            } catch (RuntimeException e) {
               if(e.getCause() instanceof InvalidProtoException) {
                  throw (InvalidProtoException)e.getCause();
               }

               throw e;
            }

            // Rejects a message missing required fields before its version is read.
            ProtoMessage.checkInitialized(message);
            // The version field is a string; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException, which the IOException handler below does not catch.
            return Integer.parseInt(((ProfileConfigSet)message).version);
         } catch (IOException e) {
            // Read or parse failures that reach here as IOException are logged and reported like a
            // missing file.
            logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "getExistingProfileConfigSetVersion", 126, "AccmDataManager.java").log("Fail to load ACCM profiles from %s", fileName);
            return -1;
         }
      }

      return -1;
   }

   /**
    * Returns the stored set converted by ProfileBundleConverter into a PersistableBundle, or empty
    * when the file is absent or unreadable, or when its version is not the expected one and no
    * test marker exists.
    */
   public final Optional loadProfileConfigs(int carrierId) {
      String fileName = getProfileFileName(carrierId);

      // There is no existence check here: a missing file makes openFileInput throw
      // FileNotFoundException, an IOException, which ends in the empty result at the bottom.
      try (InputStream stream = this.context.openFileInput(fileName)) {
         ProtoExtensions extensions = ProtoExtensions.empty();
         ProtoMessage defaultInstance = ProfileConfigSet.DEFAULT_INSTANCE;
         ProtoInput input = ProtoInput.fromStream(stream);
         ProtoMessage message = defaultInstance.newMutableInstance();
         try {
            MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
            schema.mergeFrom(message, ProtoInputReader.forInput(input), extensions);
            schema.makeImmutable(message);
         } catch (InvalidProtoException e) {
            if(e.thrownFromInputStream) {
               throw new InvalidProtoException(e);
            }

            throw e;
         } catch (UninitializedProtoException e) {
            throw e.asInvalidProtoException();
         } catch (IOException e) {
            if(e.getCause() instanceof InvalidProtoException) {
               throw (InvalidProtoException)e.getCause();
            }

            throw new InvalidProtoException(e);
         } catch (RuntimeException e) {
            if(!(e.getCause() instanceof InvalidProtoException)) {
               throw e;
            }

            throw (InvalidProtoException)e.getCause();
         }

         ProtoMessage.checkInitialized(message);
         ProfileConfigSet configSet = (ProfileConfigSet)message;
         // Without a test marker, only the expected version is accepted
         if(!this.hasTestFile(carrierId)) {
            // Example: stored version 3 with getMaxIndexForSlot returning 4 logs the mismatch and
            // returns empty, so an older or newer file is ignored until it is replaced.
            int version = Integer.parseInt(configSet.version);
            int expectedVersion = AccmUtil.getMaxIndexForSlot(carrierId);
            if(version != expectedVersion) {
               logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "loadProfileConfigs", 297, "AccmDataManager.java").log("loadProfileConfigs() expect version %d, but the version in %s is %d. Return empty.", expectedVersion, fileName, version);
               return Optional.empty();
            }
         }

         // configSet here is the parsed message, so the isPresent branch runs and the result holds
         // the converted bundle.
         Optional result = Optional.ofNullable(configSet);
         Function converter = new ProfileBundleConverter();
         if(result.isPresent()) {
            result = Optional.ofNullable(converter.apply(result.get()));
         }

         return result;
      } catch (IOException e) {
         logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "loadProfileConfigs", 305, "AccmDataManager.java").log("loadProfileConfigs() %s is not there yet. %s", fileName, e);
         return Optional.empty();
      }
   }

   /**
    * Asks the service for the carrier's newest set and stores it only when its version is above
    * the stored one. Returns true when it stores the set or when nothing newer exists. Returns
    * false on a null reply, RPC failure, timeout, interruption or store failure.
    */
   public final boolean downloadLatestProfileConfigs(int carrierId) {
      FluentLogger log = logger;
      log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadLatestProfileConfigs", 220, "AccmDataManager.java").log("downloadLatestProfileConfigs(%d)", carrierId);
      ProtoMessage requestDefault = FetchLatestConfigSetRequest.DEFAULT_INSTANCE;
      ProtoBuilder requestBuilder = (ProtoBuilder)requestDefault.createBuilder();
      Object[] args = new Object[]{carrierId};
      // Resource name sent to the service, e.g. carrier 1234 gives profileConfigSets/1234.
      String name = String.format(Locale.ENGLISH, "profileConfigSets/%d", args);
      // An instance that is not mutable is copied first, so the direct field assignment below
      // never writes into the shared default instance.
      if(!requestBuilder.instance.isMutable()) {
         requestBuilder.copyOnWrite();
      }

      AccmServiceClient channelProvider = this.channelProvider;
      FetchLatestConfigSetRequest pendingRequest = (FetchLatestConfigSetRequest)requestBuilder.instance;
      // getClass() is called only to throw NullPointerException early if name is null.
      name.getClass();
      pendingRequest.name = name;
      Object stub = channelProvider.value;
      FetchLatestConfigSetRequest request = (FetchLatestConfigSetRequest)requestBuilder.build();
      ServiceStub serviceStub = (ServiceStub)stub;
      RpcChannel channel = serviceStub.channel;
      RpcMethod method = AccmServiceGrpc.fetchLatestConfigSetMethod;
      // The method descriptor is built once and cached in a static field; the second null check
      // inside the lock stops two racing threads from each building and publishing one.
      if(method == null) {
         synchronized(AccmServiceGrpc.class) {
            method = AccmServiceGrpc.fetchLatestConfigSetMethod;
            if(method == null) {
               RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
               methodBuilder.type = RpcMethodType.UNARY;
               methodBuilder.fullMethodName = RpcMethod.fullMethodName("google.area120.buttonwood.connectivitymarket.v1.AccmService", "FetchLatestConfigSet");
               methodBuilder.setSampledToLocalTracing();
               int marshallerInit = MarshallerSupport.initValue;
               methodBuilder.requestMarshaller = new ProtoMarshaller(requestDefault);
               ProfileConfigSet responseDefault = ProfileConfigSet.DEFAULT_INSTANCE;
               methodBuilder.responseMarshaller = new ProtoMarshaller(responseDefault);
               method = AccmServiceGrpc.fetchLatestConfigSetMethod = methodBuilder.build();
            }
         }
      }

      // Starts the unary call without blocking; the reply is awaited below.
      ListenableFuture future = ClientCallSupport.futureUnaryCall(channel.newCall(method, serviceStub.callOptions), request);

      try {
         TimeUnit unit = TimeUnit.SECONDS;
         // Waits at most 30 seconds; a TimeoutException falls into the shared catch, and the
         // method returns false.
         ProfileConfigSet configSet = (ProfileConfigSet)future.get(30L, unit);
         if(configSet != null) {
            // Example: server version 5 against stored 4 stores the set with the marker flag true;
            // server version 4 against stored 4 logs and returns true without writing anything.
            if(Integer.parseInt(configSet.version) > this.getExistingProfileConfigSetVersion(carrierId)) {
               return this.storeProfileConfigs(carrierId, configSet, true);
            } else {
               log.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadLatestProfileConfigs", 235, "AccmDataManager.java").log("Downloaded latest ProfileConfigSet for carrierId:%d is not a new version", carrierId);
               return true;
            }
         } else {
            log.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadLatestProfileConfigs", 225, "AccmDataManager.java").log("Downloaded latest ProfileConfigSet for carrierId:%d is null", carrierId);
         }
      } catch (InterruptedException | ExecutionException | TimeoutException e) {
         logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadLatestProfileConfigs", 240, "AccmDataManager.java").log("Fail to downloadLatestProfileConfigs(%d)", carrierId);
         // Restores the interrupt status that catching InterruptedException cleared, so callers up
         // the stack can still see it.
         if(e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
         }
      }

      return false;
   }

   /**
    * Fetches one named version of the carrier's set and stores it, deleting the test marker, only
    * when the reply's name equals the requested name. Returns false on a null reply, name
    * mismatch, RPC failure or store failure.
    */
   public final boolean downloadProfileConfigs(int carrierId, int version) {
      FluentLogger log = logger;
      log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadProfileConfigs", 193, "AccmDataManager.java").log("downloadProfileConfigs(%d, %d)", carrierId, version);
      ProtoMessage requestDefault = GetProfileConfigSetRequest.DEFAULT_INSTANCE;
      ProtoBuilder requestBuilder = (ProtoBuilder)requestDefault.createBuilder();
      // AccmUtil builds the resource name from the carrier id and version; the same call rebuilds
      // it below for the reply check.
      String name = AccmUtil.getProfileConfigSetName(carrierId, version);
      if(!requestBuilder.instance.isMutable()) {
         requestBuilder.copyOnWrite();
      }

      AccmServiceClient channelProvider = this.channelProvider;
      GetProfileConfigSetRequest pendingRequest = (GetProfileConfigSetRequest)requestBuilder.instance;
      name.getClass();
      pendingRequest.name = name;
      Object stub = channelProvider.value;
      GetProfileConfigSetRequest request = (GetProfileConfigSetRequest)requestBuilder.build();
      ServiceStub serviceStub = (ServiceStub)stub;
      RpcChannel channel = serviceStub.channel;
      RpcMethod method = AccmServiceGrpc.getProfileConfigSetMethod;
      // The same once-only lazy build as in downloadLatestProfileConfigs, cached in a separate
      // static field.
      if(method == null) {
         synchronized(AccmServiceGrpc.class) {
            method = AccmServiceGrpc.getProfileConfigSetMethod;
            if(method == null) {
               RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
               methodBuilder.type = RpcMethodType.UNARY;
               methodBuilder.fullMethodName = RpcMethod.fullMethodName("google.area120.buttonwood.connectivitymarket.v1.AccmService", "GetProfileConfigSet");
               methodBuilder.setSampledToLocalTracing();
               int marshallerInit = MarshallerSupport.initValue;
               methodBuilder.requestMarshaller = new ProtoMarshaller(requestDefault);
               ProfileConfigSet responseDefault = ProfileConfigSet.DEFAULT_INSTANCE;
               methodBuilder.responseMarshaller = new ProtoMarshaller(responseDefault);
               method = AccmServiceGrpc.getProfileConfigSetMethod = methodBuilder.build();
            }
         }
      }

      ListenableFuture future = ClientCallSupport.futureUnaryCall(channel.newCall(method, serviceStub.callOptions), request);

      try {
         TimeUnit unit = TimeUnit.SECONDS;
         ProfileConfigSet configSet = (ProfileConfigSet)future.get(30L, unit);
         if(configSet == null) {
            log.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadProfileConfigs", 199, "AccmDataManager.java").log("Downloaded ProfileConfigSet for carrierId:%d, version:%d is null", carrierId, version);
         } else {
            String configSetName = configSet.name;
            String expectedName = AccmUtil.getProfileConfigSetName(carrierId, version);
            AccmUtil.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmUtil", "isExpectedProfileConfigSet", 74, "AccmUtil.java").log("profileConfigSet name='%s' expectedName='%s'", configSetName, expectedName);
            // A reply for a different set falls through to return false without touching the
            // stored file.
            if(configSetName.equals(expectedName)) {
               return this.storeProfileConfigs(carrierId, configSet, false);
            }
         }
      } catch (InterruptedException | ExecutionException | TimeoutException e) {
         logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadProfileConfigs", 206, "AccmDataManager.java").log("Fail to downloadProfileConfigs(%d, %d)", carrierId, version);
         if(e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
         }
      }

      return false;
   }

   /**
    * True when an active subscription's carrier has a flagged profile config version newer than
    * the stored one, so AccmDownloadWorker has something to download.
    */
   public final boolean needDownloadProfileConfigs() {
      // The list may be null; that case, like an empty list, yields false.
      List<SubscriptionInfo> subscriptions = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoList();
      if (subscriptions != null) {
         for (SubscriptionInfo info : subscriptions) {
            // Stops at the first subscription whose carrier has a newer flagged version.
            if (newerFlaggedVersion(info.getCarrierId()) != -1) {
               return true;
            }
         }
      }
      return false;
   }

   /** The carrier's flagged profile config version when it is newer than the stored one, else -1. */
   public final int newerFlaggedVersion(int carrierId) {
      // A carrier id of -1 short-circuits to -1 without a lookup.
      int version = carrierId == -1 ? -1 : AccmUtil.getMaxIndexForSlot(carrierId);
      // Example: flagged 3 with stored 2, or with no stored file (-1), returns 3; stored 3 or
      // higher returns -1.
      return version != -1 && getExistingProfileConfigSetVersion(carrierId) < version ? version : -1;
   }

   /**
    * True when the carrier list flag has an entry for this carrier id with presence bit 2 set; if
    * none does, the test marker decides.
    */
   public final boolean hasProfileConfigs(int carrierId) {
      Iterator<CarrierEntry> entries = ((Iterable<CarrierEntry>)CarrierListFlag.get().entries).iterator();

      while(true) {
         boolean hasNext = entries.hasNext();
         boolean result = false;
         // The test marker is consulted only after every entry has failed to match.
         if(!hasNext) {
            if(this.hasTestFile(carrierId)) {
               result = true;
            }

            return result;
         }

         CarrierEntry entry = entries.next();
         int presence = entry.presenceBits;
         int carrierIdBit = 1;
         // The carrierIdBit test guards the id comparison, so an entry whose id is not marked
         // present never matches, even if its stored id equals the argument.
         if((presence & carrierIdBit) != 0 && entry.carrierId == carrierId) {
            presence = entry.presenceBits;
            if((presence & 2) != 0) {
               return true;
            }
         }
      }
   }

   /**
    * Writes the set to a temp file, moves it over the carrier's .pb file in the files dir, then
    * syncs the test marker with flag: true creates it, false deletes it. Returns false only if
    * writing or moving fails.
    */
   final boolean storeProfileConfigs(int slotIndex, ProfileConfigSet profileConfigSet, boolean flag) {
      logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "storeProfileConfigs", 257, "AccmDataManager.java").log("storeProfileConfigs(%d)", slotIndex);
      String fileName = getProfileFileName(slotIndex);
      File testFile;

      try {
         // The temp file goes to the default temp directory with the file name as prefix, so a
         // failed write never leaves a partial file under the real name.
         Path tempPath = Files.createTempFile(fileName, null);
         try (OutputStream out = Files.newOutputStream(tempPath)) {
            profileConfigSet.writeTo(out);
         } catch (IOException e) {
            // Removes the partial temp file before rethrowing to the outer handler.
            tempPath.toFile().delete();
            throw e;
         }
         Context context = this.context;
         // REPLACE_EXISTING lets a new version overwrite the previous file; without it the move
         // throws once a file is already there.
         Files.move(tempPath, context.getFilesDir().toPath().resolve(fileName), StandardCopyOption.REPLACE_EXISTING);
         if(!flag) {
            // Deleting a marker that does not exist is harmless: File.delete just returns false.
            context.getFileStreamPath(getTestFileName(slotIndex)).delete();
            return true;
         }

         testFile = context.getFileStreamPath(getTestFileName(slotIndex));
      } catch (IOException e) {
         logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "storeProfileConfigs", 270, "AccmDataManager.java").log("Fail to storeProfileConfigs(%d)", slotIndex);
         return false;
      }

      // Marker creation sits outside the store's try, so its failure cannot turn a completed store
      // into false.
      try {
         testFile.createNewFile();
      } catch (IOException e) {
         // failing to create the test marker is ignored
      }

      return true;
   }
}
