// Stand-in for the maker's AppDoctor fix parameters: what a pass of fixes runs with.
package unnamed;

import android.content.Context;

public final class FixContext {
  public final Context context;
  public final AppDoctorTrigger trigger;
  public final Object config;

  FixContext(Context context, AppDoctorTrigger trigger, Object config) {
    this.context = context;
    this.trigger = trigger;
    this.config = config;
  }
}
