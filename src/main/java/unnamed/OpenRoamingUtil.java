/*
 * Shortens strings and lists the Google accounts on the device. Listing first checks that Google
 * Play services is available. It then sends a get_accounts call to the GmsCore accounts content
 * provider and casts the returned parcelables to Account. Failures are recorded by MetricsRecorder
 * and rethrown, and getAccounts turns them into an empty list.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OpenRoamingUtil {
   private static final FluentLogger logger = FluentLogger.forName("com/google/android/wsu/openroaming/OpenRoamingUtil");

   /**
    * Keeps the first two characters followed by "...": "abcdef" and "ab" both become "ab...",
    * while null and one-character strings come back unchanged.
    */
   public static String abbreviate(String value) {
      return value != null && value.length() >= 2 ? String.format("%s...", value.substring(0, 2)) : value;
   }

   // Returns an empty list when GmsCore cannot supply the accounts.
   public static List<Account> getAccounts(Context context) {
      List<Account> accounts;
      try {
         accounts = getGoogleAccounts(context);
      } catch (NotAvailableException | RemoteException | NotFoundException e) {
         LogRecordBuilder logBuilder = OpenRoamingUtil.logger.atWarning();
         logBuilder = logBuilder.at("com/google/android/wsu/openroaming/OpenRoamingUtil", "getAccounts", 32, "OpenRoamingUtil.java");
         logBuilder.log("Error retrieving accounts from GmsCore.");
         accounts = new ArrayList<>();
      }

      return accounts;
   }

   private static List<Account> getGoogleAccounts(Context context) throws NotAvailableException , RemoteException , NotFoundException {
       long startTime = SystemClock.elapsedRealtime();
       MetricsRecorder metricsRecorder = new MetricsRecorder(context, (short[]) null);

       Account[] accounts;
       int accountCount;
       try {
           AccountPreconditions.checkAccountType("com.google");
           try {
               int versionCode = PlayServicesInfo.VERSION;
               PlayServicesUtil.ensureAvailable(context);
           } catch (GooglePlayServicesIncorrectManifestValueException e) {
               throw new NotAvailableException();
           }
           // Status 0 is recorded once the availability check passes, before the provider is
           // queried.
           metricsRecorder.record(1708, 0, startTime, SystemClock.elapsedRealtime());
           AccountPreconditions.checkPlayServices(context);
           ContentResolver resolver = context.getContentResolver();
           // acquireContentProviderClient returns null when no provider has that authority, and
           // this is reported as a RemoteException.
           ContentProviderClient accountsClient = resolver.acquireContentProviderClient("com.google.android.gms.auth.accounts");
           if (accountsClient == null) {
               throw new RemoteException("The com.google.android.gms.auth.accounts provider is not available.");
           }
           try {
               String accountType = "com.google";
               Bundle response = accountsClient.call("get_accounts", accountType, new Bundle());
               if (response == null) {
                   throw new RemoteException("Null result from AccountChimeraContentProvider");
               }
               Parcelable[] parcelableAccounts = response.getParcelableArray("accounts");
               if (parcelableAccounts == null) {
                   throw new RemoteException("Key_Accounts is Null");
               }
               accounts = new Account[parcelableAccounts.length];
               for (int i = 0; i < parcelableAccounts.length; ++i) {
                   // An element that is not an Account throws ClassCastException, which the catch
                   // below turns into a RemoteException.
                   accounts[i] = (Account) parcelableAccounts[i];
               }
           } catch (RemoteException e) {
               GmsLog.logger.error("RemoteException when fetching accounts", e);
               throw e;
           } catch (Exception e) {
               GmsLog.logger.error("Exception when getting accounts", e);
               throw new RemoteException("Accounts ContentProvider failed: " + e.getMessage());
           } finally {
               // The client is released on every path, including the rethrows above.
               accountsClient.release();
           }
       } catch (Exception e) {
           // Every failure is recorded with status 13 before it is passed on.
           metricsRecorder.record(1708, 13, startTime, SystemClock.elapsedRealtime());
           throw e;
       }
       accountCount = accounts.length;
       logger.atInfo().at("com/google/android/wsu/openroaming/OpenRoamingUtil", "getAccounts", 35, "OpenRoamingUtil.java").log("%d Google accounts", accountCount);
       // Arrays.asList returns a fixed-size list backed by the array.
       return Arrays.asList(accounts);
   }
}
