// Stand-in for the OpenRoaming profile server: answers GenerateHotspot2Profile for an account with
// the profile put in it for that account, and NOT_FOUND for any other. It serves on an
// InProcessServer it is added to.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OpenRoamingProfileServer {
  private static final String SERVICE =
      "google.area120.buttonwood.connectivitymarket.v1.ConnectivityProfileService";

  // Account id to its profile.
  private final Map<String, ProfileResponse> profiles = new ConcurrentHashMap<>();

  public void put(String accountId, ProfileResponse profile) {
    profiles.put(accountId, profile);
  }

  public InProcessServer addTo(InProcessServer server) {
    return server.addMethod(RpcMethod.fullMethodName(SERVICE, "GenerateHotspot2Profile"),
        Hotspot2ProfileRequest.DEFAULT_INSTANCE,
        (request, headers) -> {
          String accountId = ((Hotspot2ProfileRequest) request).accountId;
          ProfileResponse profile = profiles.get(accountId);
          if (profile == null) {
            throw CallStatus.NOT_FOUND.withDescription("unknown account " + accountId).asException();
          }
          return profile;
        });
  }
}
