// Stand-in for the maker's crash recorder: collects crash data at a level and retries an attempt.
package unnamed;

public interface CrashRecorder {
  ListenableFuture collect(int level, float sampleRate);

  ListenableFuture retry(int attempt);
}
