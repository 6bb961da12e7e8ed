/*
 * Base for profiles that carry a NetworkConfig. Both constructors pass the identity data up to
 * BaseProfile, reject a config whose value flag is false, and keep the config for resolveConfig.
 */
package unnamed;

import java.util.UUID;

abstract class ConfiguredProfileBase extends BaseProfile {
  private final NetworkConfig config;

  public ConfiguredProfileBase(
      String id, ConnectionBase connection, NetworkConfig config, RequestContext context) {
    super(id, connection, context);
    Preconditions.checkArgument(config.value);
    this.config = config;
  }

  public ConfiguredProfileBase(
      String id, UUID uuid, String name, NetworkConfig config, RequestContext context) {
    super(id, uuid, name, context);
    Preconditions.checkArgument(config.value);
    this.config = config;
  }

  @Override
  public final NetworkConfig resolveConfig() {
    // The fixed config is combined with whatever extras() supplies at call time, so the result is
    // rebuilt on every call.
    return NetworkConfig.merge(config, extras());
  }
}
