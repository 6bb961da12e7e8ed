package unnamed;

/** A provider of the subscriber the crash controller subscribes with. */
public interface SubscriptionProvider extends ProviderHolder {
    @Override
    Subscriber get();
}
