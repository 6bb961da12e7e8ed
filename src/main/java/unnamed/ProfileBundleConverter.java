/*
 * Converts a parsed ProfileConfigSet into a PersistableBundle holding its numeric version and the
 * profile strings of its network and passpoint entries, for loadProfileConfigs to return.
 */
package unnamed;

import android.os.PersistableBundle;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw Function: apply casts its argument to ProfileConfigSet, so any other input throws
 * ClassCastException; andThen and compose only delegate to the interface defaults.
 */
public final class ProfileBundleConverter implements Function {
   public final Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object input) {
      ProfileConfigSet configSet = (ProfileConfigSet)input;
      PersistableBundle bundle = new PersistableBundle();
      // The version string must parse as an int, or NumberFormatException escapes.
      int version = Integer.parseInt(configSet.version);
      bundle.putInt("wifi.carrier_profiles_version_int", version);
      int networkCount = configSet.networkProfiles.size();
      List networkProfiles = new ArrayList();

      String profile;
      for(int index = 0; index < networkCount; ++index) {
         ProfileConfig networkConfig = (ProfileConfig)configSet.networkProfiles.get(index);
         profile = networkConfig.profile;
         networkProfiles.add(profile);
      }

      // An array key is written only when its list has entries. Example: two network profiles and
      // no passpoint ones give the version and a two-element network array, with no passpoint key.
      if(!networkProfiles.isEmpty()) {
         String[] emptyNetworkArray = new String[0];
         String[] networkArray = (String[])networkProfiles.toArray(emptyNetworkArray);
         bundle.putStringArray("wifi.network_profiles_string_array", networkArray);
      }

      int passpointCount = configSet.passpointProfiles.size();
      List passpointProfiles = new ArrayList();

      for(int index = 0; index < passpointCount; ++index) {
         ProfileConfig passpointConfig = (ProfileConfig)configSet.passpointProfiles.get(index);
         profile = passpointConfig.profile;
         passpointProfiles.add(profile);
      }

      if(!passpointProfiles.isEmpty()) {
         String[] emptyPasspointArray = new String[0];
         String[] passpointArray = (String[])passpointProfiles.toArray(emptyPasspointArray);
         bundle.putStringArray("wifi.passpoint_profiles_string_array", passpointArray);
      }

      return bundle;
   }

   public final Function compose(Function before) {
      return Function.super.compose(before);
   }
}
