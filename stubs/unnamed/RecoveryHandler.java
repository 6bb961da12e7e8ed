// Stand-in for the maker's recovery handler of a data loader: given a failed read, returns the future the retry waits for.
package unnamed;

import java.io.IOException;

public interface RecoveryHandler {
  /** fetcher holds the UriFetcher whose read failed. */
  ListenableFuture recover(IOException failure, Joiner fetcher);
}
