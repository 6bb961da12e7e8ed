/*
 * Writes a plain-text diagnostic report into a new file in the shared Downloads collection. dump
 * first creates the MediaStore entry, then validates it and opens it for writing according to its
 * URI scheme. It builds the whole report in memory: the app's own version, and for each SIM slot
 * the carrier identity, the profiles set version found in each of three config sources, and the
 * slot's provisioned carrier, subscription, source and version. The text is written as one UTF-8
 * block at the end, and any IOException, including a failed validation, is logged with the target
 * URI instead of being thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.telephony.SubscriptionManager;

import java.util.Optional;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Dumps the provisioned profile and profiles set versions of each SIM slot to a file. */
public final class GwpDumpManager {
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/provisioner/GwpDumpManager");
  private final Context context;
  private final AccmDataManager accmDataManager;

  public GwpDumpManager(Context context, AccmDataManager accmDataManager) {
    this.context = context;
    this.accmDataManager = accmDataManager;
  }

  /**
   * Synchronized on the instance, so concurrent dumps through one manager run one after another;
   * each call inserts a new Downloads entry with the same display name.
   */
  public final synchronized void dump() {
    logger.atInfo()
        .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/GwpDumpManager", "dump", 49,
            "GwpDumpManager.java")
        .log("GwpDumpManager.dump()");
    // Create the dump file in the Downloads collection.
    ContentValues v = new ContentValues();
    v.put(MediaStore.MediaColumns.DISPLAY_NAME, "gwp_dump.txt");
    Uri testFile = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, v);
    try {
      /* open the file for writing, validating the uri first */
      FileAccessPolicy policy = FileAccessPolicy.DEFAULT;
      int flags = SafeFileAccess.FLAGS;
      ContentResolver contentResolver = context.getContentResolver();
      String scheme = testFile.getScheme();
      AssetFileDescriptor fd;
      // The scheme decides how much checking happens: android.resource URIs are opened directly,
      // content URIs must pass isContentUriAllowed and then have their descriptor checked, and
      // file URIs are also matched against their canonical path; any other scheme fails with
      // FileNotFoundException.
      if ("android.resource".equals(scheme)) {
        fd = contentResolver.openAssetFileDescriptor(testFile, "w");
      } else if ("content".equals(scheme)) {
        if (!SafeFileAccess.isContentUriAllowed(context, testFile, 2, policy)) {
          throw new FileNotFoundException("Can't open content uri.");
        }
        fd = contentResolver.openAssetFileDescriptor(testFile, "w");
        SafeFileAccess.checkDescriptor(fd);
      } else {
        if (!"file".equals(scheme)) {
          throw new FileNotFoundException("Unsupported scheme");
        }
        fd = contentResolver.openAssetFileDescriptor(testFile, "w");
        SafeFileAccess.checkDescriptor(fd);
        try {
          ParcelFileDescriptor parcelFileDescriptor = fd.getParcelFileDescriptor();
          // Canonicalizing resolves symbolic links and dot segments, so the descriptor match and
          // the forbidden-path check below see the real target rather than the path as spelled.
          String canonicalPath = new File(testFile.getPath()).getCanonicalPath();
          SafeFileAccess.checkFileMatchesPath(parcelFileDescriptor, canonicalPath);
          if (SafeFileAccess.isPathForbidden(context, canonicalPath, policy)) {
            throw new FileNotFoundException("Can't open file: ".concat(String.valueOf(canonicalPath)));
          }
        } catch (FileNotFoundException e) {
          // Each failure path closes the descriptor through closeOnFailure before rethrowing, so a
          // rejected file is not left open; other IOExceptions are wrapped as
          // FileNotFoundException with the original as cause.
          SafeFileAccess.closeOnFailure(fd, e);
          throw e;
        } catch (IOException e) {
          FileNotFoundException validationError = new FileNotFoundException("Validation failed.");
          validationError.initCause(e);
          SafeFileAccess.closeOnFailure(fd, validationError);
          throw validationError;
        }
      }

      OutputStream stream;
      // With no descriptor, stream stays null; try-with-resources accepts a null resource and then
      // skips closing it.
      if (fd != null) {
        try {
          stream = fd.createOutputStream();
        } catch (IOException e) {
          FileNotFoundException streamError = new FileNotFoundException("Unable to create stream");
          streamError.initCause(e);
          SafeFileAccess.closeOnFailure(fd, streamError);
          throw streamError;
        }
      } else {
        stream = null;
      }

      // The stream is closed when this block exits, whether or not the write succeeds.
      try (OutputStream out = stream) {
        StringBuilder sb = new StringBuilder();

        /* get Gwp version */
        PackageInfo packageInfo  = null;
        PackageManager packageManager = this.context.getPackageManager();
        String gwpPackageName = context.getPackageName();
        try {
          packageInfo = packageManager.getPackageInfo(gwpPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
          sb.append("Fail to get GWP packageInfo!\n");
        }
        if (packageInfo != null) {
          // The mask keeps only the low 32 bits as an unsigned value: a long version code of
          // 0x0000000500000007 prints as 7, and one whose low half is 0xFFFFFFFF prints as
          // 4294967295.
          sb.append("GWP versionCode: ").
                  append(packageInfo.getLongVersionCode() & 0xffffffffL).
                  append("   GWP versionName: ").
                  append(packageInfo.versionName).append("\n");
        }

        int totalSlot = CarrierHelper.getPhoneCount2(context);
        // Slots are numbered 0 to totalSlot - 1; a slot without a valid subscription or a
        // CarrierHelper gets a note and is skipped, so none of its later lines are written.
        for (int slotId = 0; slotId < totalSlot; slotId++) {
          sb.append("-----------slotId: ").append(slotId).append("-----------\n");
          int subId = CarrierHelper.getSubscriptionId(context, slotId);
          if (!SubscriptionManager.isValidSubscriptionId(subId)) {
            sb.append("subId for this slotId is invalid. Ignore.\n");
            continue;
          }

          Optional<CarrierHelper> carrierHelper =
              CarrierHelper.getInstance(context, subId, accmDataManager);
          if (!carrierHelper.isPresent()) {
            sb.append("CarrierHelper is not present. Ignore.\n");
            continue;
          }

          /* initial variables */
          int carrierId = carrierHelper.get().getCarrierId();
          CharSequence carrierName = carrierHelper.get().telephonyManager.getSimCarrierIdName();
          sb.append("carrierId:").append(carrierId).append(", carrierName:").append(carrierName).append("\n");
          // -1 marks a version that could not be read; the getInt calls below use the same -1
          // default when the key is absent.
          int accmSetVersion = -1;
          int carrierConfigSetVersion = -1;
          int nativeConfigSetVersion = -1;

          // The ACCM version is read only if stored profile configs exist for this carrier, so a
          // carrier without them reports -1.
          if (accmDataManager.hasProfileConfigs(carrierId)) {
            /* get accm version */
            Optional<PersistableBundle> accmProfileConfigs = accmDataManager.loadProfileConfigs(carrierId);
            if (accmProfileConfigs.isPresent()) {
              accmSetVersion =
                  accmProfileConfigs.get().getInt("wifi.carrier_profiles_version_int", -1);
            }
          }
          sb.append("\nProfiles set version from ").
              append(sourceName(0)).
              append(" is: ").
              append(accmSetVersion).
              append("\n");

          /* get CarrierConfig version */
          Optional<PersistableBundle> carrierConfigBundle = carrierHelper.get().getCarrierConfigBundle();
          if (carrierConfigBundle.isPresent()) {
            carrierConfigSetVersion = carrierConfigBundle.get()
                    .getInt("wifi.carrier_profiles_version_int", -1);
          }
          sb.append("Profiles set version from ").
                  append(sourceName(1)).
                  append(" is: ").
                  append(carrierConfigSetVersion).
                  append("\n");

          /* get Native Config version */
          LocalConfigDataLoader dataLoader = new LocalConfigDataLoader(context);
          Optional<CarrierWifiConfig> configSet = dataLoader.loadConfig(carrierId);
          // The Native Config version comes from the local loader and falls back to -1 when no
          // config is found for the carrier.
          nativeConfigSetVersion = configSet.isPresent() ? configSet.get().getVersion() : -1;
          sb.append("Profiles set version from ").
                  append(sourceName(2)).
                  append(" is: ").
                  append(nativeConfigSetVersion).
                  append("\n");

          /* get profile data */
          int carrierId2 = CarrierProfile.getProvisionedCarrierId(context, slotId);
          // Provisioned values are read by slot, independently of the carrierId found above, so
          // the two carrier ids can differ.
          int subId2 = CarrierProfile.getProvisionedSubId(context, slotId);
          // source is printed through sourceName, so codes 0 to 2 show the same names as the
          // version lines above and -1 shows INVALID.
          int source = CarrierProfile.getProvisionedSource(context, slotId);
          // The provisioned version is taken from a CarrierProfile built for the provisioned
          // carrier id, not for the SIM's current one.
          int provisionedVersion = new CarrierProfile(context, carrierId2).getVersion();
          sb.append("\nprovisionedCarrierId: ").
                  append(carrierId2).
                  append("\nprovisionedSubId: ").
                  append(subId2).
                  append("\nprovisionedSource: ").
                  append(sourceName(source)).
                  append("\nprovisionedVersion: ").
                  append(provisionedVersion).
                  append("\n");
        }

        // Nothing is written until every slot has been processed; the whole report goes out as one
        // UTF-8 byte array.
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
      }
    } catch (IOException e) {
      // FileNotFoundException extends IOException, so rejected URIs and validation failures land
      // here too and are only logged.
      logger.atWarning()
          .withCause(e)
          .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/GwpDumpManager", "dump", 60,
              "GwpDumpManager.java")
          .logf("Problem access %s", testFile);
    }
  }

  /**
   * Maps source codes 0, 1 and 2, as used above, to display names, -1 to INVALID and any other
   * value to UNKNOWN.
   */
  private static final String sourceName(int source) {
    switch (source) {
      case 0: return "ACCM";
      case 1: return "Carrier Config";
      case 2: return "Native Config";
      case -1: return "INVALID";
      default: return "UNKNOWN";
    }
  }
}
