// Stand-in for the background-work library's configuration builder.
package unnamed;

import java.util.concurrent.Executor;

public final class GwpConfigurationBuilder {
  public AppConfig config;
  public String packageName;
  public Executor executor;
}
