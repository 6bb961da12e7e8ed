// Stand-in for the maker's start-up initializer: keeps the application for the libraries that start with it.
package unnamed;

import android.app.Application;

public final class AppInitializer {
  public static volatile Application application;

  private AppInitializer() {}

  public static void initialize(Application app) {
    if (application == null) {
      application = app;
    }
  }
}
