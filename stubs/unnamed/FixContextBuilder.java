// Stand-in for the maker's AppDoctor fix-parameter builder.
package unnamed;

import android.content.Context;

public final class FixContextBuilder {
  public Context context;
  public AppDoctorTrigger trigger;
  public Object config;

  public FixContext build() {
    if (context == null || trigger == null) {
      throw new IllegalStateException("context and trigger are required");
    }
    return new FixContext(context, trigger, config);
  }
}
