// Stand-in for the maker's merged failure fallbacks: a failure the caller tolerates is logged and becomes no value.
package unnamed;

import android.util.Log;

import java.util.function.Function;

public final class ExceptionFilter implements Function<Throwable, Object> {
  private final int kind;

  public ExceptionFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Throwable failure) {
    Log.w("ExceptionFilter", "Tolerated failure (" + kind + ")", failure);
    return null;
  }
}
