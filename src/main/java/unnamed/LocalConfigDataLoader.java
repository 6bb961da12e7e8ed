/*
 * Reads a numbered asset, parses it as a CarrierConfigData message, walks its config entries by
 * key to fill a provisioning builder, and returns the resulting CarrierWifiConfig. Parse problems
 * surface as InvalidProtoException or other runtime exceptions. An IOException reaching the outer
 * catch yields an empty result, and an incomplete builder throws IllegalStateException.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Local config data loader to load config data from a prebuilt asset.
 */
public final class LocalConfigDataLoader {

    private static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/config/LocalConfigDataLoader");

    private final Context context;

    public LocalConfigDataLoader(Context context) {
    this.context = context;
  }

    /**
     * Reads the asset named by {@code rid} and builds a {@link CarrierWifiConfig} from it.
     *
     * @param rid asset id, or -1 for none
     * @return the config, or empty when there is no asset or it cannot be read
     */
    public final Optional loadConfig(int rid) {
        ProvisioningProfileBuilder builder;

        // No asset is opened for -1.
        if (rid == -1) {
            return Optional.empty();
        }
        // The asset name is the decimal id, so rid 42 opens asset "42". Try-with-resources closes
        // the stream on every exit, including the throws below.
        try (InputStream inputStream = this.context.getAssets().open(rid + "")) {
            ProtoExtensions registry = ProtoExtensions.empty();

            ProtoMessageBase defaultInst = CarrierConfigData.defaultInstance;
            CodedInputStream input = CodedInputStream.newInstance(inputStream);
            // Parses into a new mutable instance obtained from the default, then makes it
            // immutable before its fields are read.
            ProtoMessageBase message = defaultInst.newMutableInstance();
            try {
                MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                schema.mergeFrom(message, ProtoInputReader.forInput(input), registry);
                schema.makeImmutable(message);

            } catch (InvalidProtoException e) {
                // An error raised by the stream itself is rewrapped in a new InvalidProtoException
                // before it is rethrown.
                if (e.thrownFromInputStream) {
                    e = new InvalidProtoException(e);
                }
                throw e;
            } catch (UninitializedProtoException e) {
                throw e.asInvalidProtoException();
            } catch (IOException e) {
                // IOExceptions and RuntimeExceptions that merely wrap an InvalidProtoException are
                // unwrapped, so callers see the parse error itself. Other IOExceptions become
                // InvalidProtoException, and other runtime exceptions pass through unchanged.
                if (e.getCause() instanceof InvalidProtoException) {
                    throw (InvalidProtoException) e.getCause();
                }
                throw new InvalidProtoException(e);
            } catch (RuntimeException ex) {
                if (ex.getCause() instanceof InvalidProtoException) {
                    throw (InvalidProtoException) ex.getCause();
                }
                throw ex;
            }
            // Rejects a parsed message that fails the initialization check before any of its
            // fields are read.
            ProtoMessageBase.checkInitialized(message);
            CarrierConfigData config = (CarrierConfigData) message;
            // Defaults are version -1, carrierId -1, empty profile lists and override false.
            // carrierId is assigned directly, so its presence bit 0x2 is set by hand; the entries
            // below may overwrite the rest.
            builder = new ProvisioningProfileBuilder(null);
            builder.setSubscriptionId(-1);
            builder.carrierId = -1;
            builder.presenceFlags |= 0x2;
            int immlst_d = ImmutableList.d;
            ImmutableList emptyList = ImmutableList.of();

            builder.setNonPasspointProfiles(emptyList);
            builder.setPasspointProfiles(emptyList);
            builder.setEnabled(false);
            AccmProtoMessage profiles = config.profiles;
            AccmProtoMessage accm = profiles == null ? AccmProtoMessage.DEFAULT_INSTANCE : profiles;
            Iterator iterator = accm.items.iterator();
            while (iterator.hasNext()) {
                ConfigEntry entry = (ConfigEntry) iterator.next();
                String key = entry.key;
                // The hash picks a candidate key and equals confirms it; a different key with the
                // same hash breaks out and is logged as unknown. Matching entries continue to the
                // next entry, and a repeated key overwrites the earlier value.
                switch (key.hashCode()) {
                    case -1531688985:
                        if (key.equals("wifi.passpoint_profiles_string_array")) {
                            // Case 2 holds a string array; any other case yields the default
                            // instance's strings.
                            StringArrayValue passpointValue = entry.valueCase == 2 ? (StringArrayValue) entry.value : StringArrayValue.defaultInstance;
                            builder.setPasspointProfiles(ImmutableList.copyOf(passpointValue.strings));
                            continue;
                        }
                        break;
                    case -1037842589:
                        if (key.equals("wifi.override_carrier_config")) {
                            // Case 4 holds a Boolean; in any other case the flag becomes false.
                            builder.setEnabled(entry.valueCase == 4 ? ((Boolean) entry.value).booleanValue() : false);
                            continue;
                        }
                        break;
                    case -120887690:
                        if (key.equals("wifi.network_profiles_string_array")) {
                            StringArrayValue networkValue = entry.valueCase == 2 ? (StringArrayValue) entry.value : StringArrayValue.defaultInstance;
                            builder.setNonPasspointProfiles(ImmutableList.copyOf(networkValue.strings));
                            continue;
                        }
                        break;
                    case 549310035:
                        if (key.equals("wifi.carrier_profiles_version_int")) {
                            // The profiles version lands in subscriptionId, which is later passed
                            // as the config's version; a value in any case but 3 becomes 0.
                            builder.setSubscriptionId(entry.valueCase == 3 ? ((Integer) entry.value).intValue() : 0);
                            continue;
                        }
                        break;
                }
                // Reached only for keys that match none of the known entries.
                LogRecordBuilder info = logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/config/LocalConfigDataLoader", "getConfigDataFromProto", 66, "LocalConfigDataLoader.java");
                String message1 = "unknown config from local config data";
                info.log(message1);
            }
            // Requires presence bits 1, 2 and 4 all set (value 7) and both lists non-null.
            // subscriptionId becomes the version, and carrierId, fixed at -1 here, becomes
            // accmProfileVersion.
            if (builder.presenceFlags == 7 && builder.nonPasspointProfiles != null && builder.passpointProfiles != null) {
                CarrierWifiConfig profile = new CarrierWifiConfig(builder.subscriptionId, builder.carrierId, builder.nonPasspointProfiles, builder.passpointProfiles, builder.enabled);
                return Optional.of(profile);
            } else {
                // Names each missing part in constructor order; for example, flags 3 with both
                // lists set give "Missing required properties: overrideCarrierConfig".
                StringBuilder stringBuilder = new StringBuilder();
                boolean bwork = (builder.presenceFlags & 1) == 0;
                if (bwork) {
                    stringBuilder.append(" version");
                }
                boolean work = (builder.presenceFlags & 2) == 0;
                if (work) {
                    stringBuilder.append(" accmProfileVersion");
                }
                if (builder.nonPasspointProfiles == null) {
                    stringBuilder.append(" nonPasspointProfiles");
                }
                if (builder.passpointProfiles == null) {
                    stringBuilder.append(" passpointProfiles");
                }
                boolean zork = (builder.presenceFlags & 4) == 0;
                if (zork) {
                    stringBuilder.append(" overrideCarrierConfig");
                }
                String ters = String.valueOf(stringBuilder);
                throw new IllegalStateException("Missing required properties:".concat(ters));
            }

        } catch (IOException ex) {
            // Only IOExceptions reaching this outer handler, such as a missing asset, give an
            // empty result.
            return Optional.empty();
        }
    }
}
