// Stand-in for the thread pool settings the ACCM module builds its scheduled executor from.
package unnamed;

public interface ExecutorConfig {
  int poolSize();

  String threadName();
}
