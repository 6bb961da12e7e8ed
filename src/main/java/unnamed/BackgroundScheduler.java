package unnamed;

/**
 * The background scheduler the component hands to {@link ProfilesProvisionerHelper}; the helper
 * keeps it, and nothing in provisioning calls it.
 */
public final class BackgroundScheduler {}
