package unnamed;

import java.io.IOException;

/**
 * Loads a subscription that the WSU service offers to Wi-Fi settings.
 */
public abstract class SubscriptionLoader {
  public abstract NetworkGroupSubscription load() throws IOException;
}
