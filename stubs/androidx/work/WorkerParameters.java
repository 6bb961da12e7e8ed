// Stand-in for the background-work library's worker parameters: the work's id and its input data.
package androidx.work;

import java.util.UUID;

import unnamed.WorkInputData;

public final class WorkerParameters {
  /** The id of the request this worker runs for. */
  public final UUID id;
  /** The request's input data. */
  public final WorkInputData inputData;

  public WorkerParameters(UUID id, WorkInputData input) {
    this.id = id;
    inputData = input;
  }
}
