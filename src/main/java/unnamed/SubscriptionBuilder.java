package unnamed;

import android.app.PendingIntent;

import java.util.List;

/**
 * Collects the parts of a NetworkGroupSubscription. The loader sets neither identifier nor
 * display name, so both default to "OpenRoaming", the identifier that the provisioning status
 * broadcasts carry.
 */
public final class SubscriptionBuilder {
  public String identifier = "OpenRoaming";
  public String providerName;
  public String displayName = "OpenRoaming";
  public String helpUrl;
  public final List suggestions;
  public final PendingIntent signUpIntent;
  public PendingIntent accountIntent;

  public SubscriptionBuilder(List suggestions, PendingIntent signUpIntent) {
    this.suggestions = suggestions;
    this.signUpIntent = signUpIntent;
  }
}
