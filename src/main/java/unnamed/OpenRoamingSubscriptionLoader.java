/*
 * Builds the OpenRoaming network subscription from a bundled example Passpoint profile and, once
 * provisioning has completed, keeps the stored provisioning current. The constructor writes fixed
 * authenticator, provider and fqdn values to the provisioning preferences. load() parses the raw
 * profile, wraps it in one network suggestion with sign-up and account-chooser intents, and reads
 * the saved status. With status 2, it enqueues removal when the provisioned account has left the
 * device and a refresh when the stored expiry has passed. It also attaches the saved provisioned
 * profile if that parses.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.ConfigParser;
import android.net.wifi.hotspot2.PasspointConfiguration;

import com.google.android.wsu.openroaming.ChooseAccountActivity;
import com.google.android.wsu.openroaming.ProvisionService;
import com.google.android.wsu.openroaming.SignUpActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public final class OpenRoamingSubscriptionLoader extends SubscriptionLoader {
   private static final FluentLogger logger = FluentLogger.forName("com/google/android/wsu/openroaming/OpenRoamingSubscriptionLoader");
    public final Context context;
   public static OpenRoamingSubscriptionLoader instance = null;

   public OpenRoamingSubscriptionLoader(Context context) {
      this.context = context;
      Context appContext = context.getApplicationContext();
      SharedPreferences.Editor editor = OpenRoamingUtils.getProvisionPrefs(appContext).edit();
      // Each key is "OpenRoaming" plus a suffix, the same prefix load() reads. commit() writes
      // synchronously, so the values are stored before the constructor returns.
      editor.putString("OpenRoaming" + "subscriptionAuthenticator", "Google");
      editor.putString("OpenRoaming" + "subscriptionProvider", "OpenRoaming");
      editor.putString("OpenRoaming" + "subscriptionFqdn", "openroaming.goog");
      editor.commit();
   }

   @Override
   public final NetworkGroupSubscription load() throws IOException {
      LogRecordBuilder logBuilder = OpenRoamingSubscriptionLoader.logger.atInfo();
      logBuilder = logBuilder.at("com/google/android/wsu/openroaming/OpenRoamingSubscriptionLoader", "load", 54, "OpenRoamingSubscriptionLoader.java");
      logBuilder.log("Loading OpenRoaming NetworkGroupSubscription");
      Resources resources = this.context.getResources();
      byte[] exampleBytes;
      // try-with-resources closes the stream even when reading fails, and the IOException
      // propagates to the caller.
      try (InputStream exampleStream = resources.openRawResource(R.raw.openroaming_example_profile)) {
         exampleBytes = exampleStream.readAllBytes();
      }
      PasspointConfiguration exampleProfile = ConfigParser.parsePasspointConfig("application/x-wifi-config", exampleBytes);
      // Read but not used.
      int listSize = ImmutableList.SIZE;
      ImmutableList defaultProfiles = ImmutableList.of();
      // A null parse result makes the whole load fail instead of returning a subscription without
      // suggestions.
      if (exampleProfile == null) {

         throw new IOException("Error on parsing the example open roaming profile");
      } else {
         WifiNetworkSuggestion[] suggestions = new WifiNetworkSuggestion[1];
         WifiNetworkSuggestion.Builder suggestionBuilder = new WifiNetworkSuggestion.Builder();
         suggestionBuilder.setPasspointConfig(exampleProfile);
         suggestions[0] = suggestionBuilder.build();
         List suggestionList = java.util.Arrays.asList(suggestions);
         Context ctx = this.context;
         Intent intent = (new Intent(ctx, SignUpActivity.class)).addFlags(1350565888);
         PendingIntent signUpIntent = PendingIntents.getActivity(this.context, intent);
         ctx = this.context;
         intent = (new Intent(ctx, ChooseAccountActivity.class)).addFlags(1350565888);
         PendingIntent chooseAccountIntent = PendingIntents.getActivity(this.context, intent);
         // The builder starts from the single suggestion and the sign-up intent; the account
         // intent opens ChooseAccountActivity.
         SubscriptionBuilder subscriptionBuilder = new SubscriptionBuilder(suggestionList, signUpIntent);
         subscriptionBuilder.providerName = "Google";
         String helpUrl = "intent:#Intent;action=com.google.android.gms.googlehelp.LAUNCH;S.EXTRA_CONTEXT=Android_openroaming;end";
         subscriptionBuilder.helpUrl = helpUrl;
         subscriptionBuilder.accountIntent = chooseAccountIntent;
         // providerName was just set to "Google", so this fallback to displayName is not taken on
         // this path.
         if (subscriptionBuilder.providerName == null) {
            subscriptionBuilder.providerName = subscriptionBuilder.displayName;
         }

         NetworkGroupSubscription subscription = new NetworkGroupSubscription((String)subscriptionBuilder.identifier, (String)subscriptionBuilder.providerName, (String)subscriptionBuilder.displayName, (String)subscriptionBuilder.helpUrl, (List)subscriptionBuilder.suggestions, (PendingIntent)subscriptionBuilder.signUpIntent, (PendingIntent)subscriptionBuilder.accountIntent);

         ctx = this.context;
         // A missing status reads as 0. Like any value other than 2, it returns the subscription
         // without a provisioned profile and without maintenance.
         subscription.provisionStatus = OpenRoamingUtils.getProvisionPrefs(ctx.getApplicationContext()).getInt("OpenRoaming" + "provisionStatus", 0);
         if (subscription.provisionStatus == 2) {

            ctx = this.context;
            String fqdn = OpenRoamingUtils.getSubscriptionFqdn(ctx);
            String accountName = OpenRoamingUtils.getProvisionAccount(ctx);
            Iterator accounts = OpenRoamingUtil.getAccounts(ctx).iterator();

            // The provisioning is removed when its account is no longer on the device.
            while(true) {
               // The loop breaks at the first account whose name equals the stored one; only an
               // exhausted iterator reaches the removal. An empty list, including the one
               // getAccounts returns when the fetch fails, therefore enqueues removal.
               if (accounts.hasNext()) {
                  Object next = accounts.next();
                  Account account = (Account)next;
                  if (!account.name.equals(accountName)) {
                     continue;
                  }
                  break;
               }

               ProvisionService.enqueueRemoveProfile(this.context, fqdn);
               break;
            }

            ctx = this.context;
            // An expiry of 0 means none was stored and skips the refresh. For example, a stored
            // time one minute in the past enqueues an update that rebuilds the saved account name
            // as a com.google account.
            long expiredTime = OpenRoamingUtils.getProvisionPrefs(ctx.getApplicationContext()).getLong("OpenRoaming".concat("expiredTime"), 0L);
            if (expiredTime > 0L && expiredTime <= System.currentTimeMillis()) {

               ctx = this.context;
               String provisionedAccount = OpenRoamingUtils.getProvisionAccount(ctx);
               ProvisionService.enqueueUpdateProfile(ctx, fqdn, new Account(provisionedAccount, "com.google"));
            }

            ctx = this.context;
            // An empty saved profile leaves passpointProfiles unset. A profile that fails to parse
            // logs a warning, and the subscription is returned the same way.
            String provisionedProfile = OpenRoamingUtils.getProvisionPrefs(ctx.getApplicationContext()).getString("OpenRoaming" + "provisionedProfile", "");
            if (!provisionedProfile.isEmpty()) {
               byte[] profileBytes = provisionedProfile.getBytes(StandardCharsets.UTF_8);
               PasspointConfiguration profile = ConfigParser.parsePasspointConfig("application/x-wifi-config", profileBytes);
               if (profile != null) {
                  subscription.passpointProfiles = java.util.Arrays.asList(new PasspointConfiguration[]{profile});
                  return subscription;
               }


               logBuilder = OpenRoamingSubscriptionLoader.logger.atWarning();
               logBuilder = logBuilder.at("com/google/android/wsu/openroaming/OpenRoamingSubscriptionLoader", "load", 121, "OpenRoamingSubscriptionLoader.java");
               logBuilder.log("Error on parsing the provisioned openroaming profile.");
            }


            return subscription;
         } else {
            return subscription;
         }
      }
   }

}
