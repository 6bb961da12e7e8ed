// Stand-in for the background-work library's worker parameters: the work's id and its input data.
package androidx.work;

import java.util.UUID;

import unnamed.WorkPolicyConfig;

public final class WorkerParameters {
  /** The id of the request this worker runs for. */
  public final UUID a;
  /** The request's input data. */
  public final WorkPolicyConfig b;

  public WorkerParameters(UUID id, WorkPolicyConfig input) {
    a = id;
    b = input;
  }
}
