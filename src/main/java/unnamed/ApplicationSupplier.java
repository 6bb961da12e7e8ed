package unnamed;

import android.content.Context;

/** The phenotype context's supplier lambda; kind 1 supplies the application it was given. */
final class ApplicationSupplier implements Supplier {
  private final Context application;
  private final int kind;

  ApplicationSupplier(Context application, int kind) {
    this.application = application;
    this.kind = kind;
  }

  @Override
  public final Object get() {
    return application;
  }
}
