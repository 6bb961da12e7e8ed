package unnamed;

/** A subscription and the carrier it belongs to. */
public final class SubscriptionEntry {
  public final int subscriptionId;
  private final int carrierId;

  public SubscriptionEntry(int subscriptionId, int carrierId) {
    this.subscriptionId = subscriptionId;
    this.carrierId = carrierId;
  }

  public int getCarrierId() {
    return carrierId;
  }
}
