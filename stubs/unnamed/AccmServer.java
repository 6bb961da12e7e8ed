// Stand-in for the ACCM server: keeps the profile config sets put in it, per carrier id and
// version; answers FetchLatestConfigSet and GetProfileConfigSet from what it holds; keeps each
// client log that CreateClientLog brings. It serves on an InProcessServer it is added to.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccmServer {
  private static final String SERVICE = "google.area120.buttonwood.connectivitymarket.v1.AccmService";
  private static final Pattern SET_NAME = Pattern.compile("profileConfigSets/(\\d+)(?:@(\\d+))?");

  // Carrier id to version to the set.
  private final Map<Integer, NavigableMap<Integer, ProfileConfigSet>> sets = new ConcurrentHashMap<>();
  private final List<CreateClientLogRequest> clientLogs = new ArrayList<>();

  /** Keeps the set for the carrier under the version the set carries. */
  public void put(int carrierId, ProfileConfigSet set) {
    sets.computeIfAbsent(carrierId, id -> new ConcurrentSkipListMap<>())
        .put(Integer.parseInt(set.version), set);
  }

  /** The client logs received so far, oldest first. */
  public synchronized List<CreateClientLogRequest> clientLogs() {
    return new ArrayList<>(clientLogs);
  }

  public InProcessServer addTo(InProcessServer server) {
    return server
        .addMethod(RpcMethod.fullMethodName(SERVICE, "FetchLatestConfigSet"),
            FetchLatestConfigSetRequest.DEFAULT_INSTANCE,
            (request, headers) -> find(((FetchLatestConfigSetRequest) request).name, true))
        .addMethod(RpcMethod.fullMethodName(SERVICE, "GetProfileConfigSet"),
            GetProfileConfigSetRequest.DEFAULT_INSTANCE,
            (request, headers) -> find(((GetProfileConfigSetRequest) request).name, false))
        .addMethod(RpcMethod.fullMethodName(SERVICE, "CreateClientLog"),
            CreateClientLogRequest.DEFAULT_INSTANCE,
            (request, headers) -> createClientLog((CreateClientLogRequest) request));
  }

  /** "profileConfigSets/<carrierId>" for the latest version, "...@<version>" for that version. */
  private ProfileConfigSet find(String name, boolean latest) throws CallStatus.Failure {
    Matcher matcher = SET_NAME.matcher(name);
    if (!matcher.matches() || (matcher.group(2) == null) != latest) {
      throw CallStatus.INVALID_ARGUMENT.withDescription("bad name " + name).asException();
    }
    NavigableMap<Integer, ProfileConfigSet> versions = sets.get(Integer.parseInt(matcher.group(1)));
    ProfileConfigSet set = null;
    if (versions != null) {
      set = latest
          ? versions.lastEntry().getValue()
          : versions.get(Integer.parseInt(matcher.group(2)));
    }
    if (set == null) {
      throw CallStatus.NOT_FOUND.withDescription(name).asException();
    }
    return set;
  }

  /** Keeps the request; replies with its client log, named under the parent. */
  private synchronized ClientLog createClientLog(CreateClientLogRequest request) {
    clientLogs.add(request);
    ClientLog log = ClientLog.DEFAULT_INSTANCE.newMutableInstance();
    if (request.clientLog != null) {
      log.mergeFromMessage(request.clientLog);
    }
    log.name = request.parent + "/" + clientLogs.size();
    log.makeImmutable();
    return log;
  }
}
