/*
 * Handles a tap in the account chooser. With no account set up, it provisions the tapped account.
 * With a different account set up, it switches the existing profile to the tapped one. In every
 * case, including a tap on the current account, it closes the activity.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.wsu.openroaming.ChooseAccountActivity;
import com.google.android.wsu.openroaming.ProvisionService;

public final class ChooseAccountClickListener implements AdapterView.OnItemClickListener {
   final int accountIndex;
   final ChooseAccountActivity activity;

   public ChooseAccountClickListener(ChooseAccountActivity activity, int accountIndex) {
      this.accountIndex = accountIndex;
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView adapter, View view, int which, long id) {
      // The bound check keeps accounts.get(which) inside the list; an out-of-range tap only
      // finishes the activity.
      if (which < this.activity.accounts.size()) {
         ChooseAccountActivity activity = this.activity;
         int initialIndex = this.accountIndex;
         Context context = activity.getApplicationContext();
         // -1 means no account was provisioned before.
         if (initialIndex == -1) {
            ProvisionService.enqueueAddProfile(context, (Account)this.activity.accounts.get(which));
         } else if (initialIndex != which) {
            String fqdn = OpenRoamingUtils.getSubscriptionFqdn(context);
            LogRecordBuilder logBuilder = ChooseAccountActivity.logger.atInfo();
            logBuilder = logBuilder.at("com/google/android/wsu/openroaming/ChooseAccountActivity$1", "onItemClick", 91, "ChooseAccountActivity.java");
            logBuilder.log("Provisioned fqdn %s", fqdn);
            // Reuses the stored subscription fqdn and pairs it with the newly chosen account.
            ProvisionService.enqueueUpdateProfile(context, fqdn, (Account)this.activity.accounts.get(which));
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, this.activity.getResources().getString(R.string.account_switched), 0).show();
         }
      }

      this.activity.finish();
   }
}
