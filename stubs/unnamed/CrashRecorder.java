// Stand-in for the maker's crash recorder: collects crash data at a level and retries an attempt.
package unnamed;

public interface CrashRecorder {
  FlagValue collect(int level, float sampleRate);

  FlagValue retry(int attempt);
}
