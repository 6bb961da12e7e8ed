// Stand-in for the maker's differs of the health-stats protos: timers paired by name and subtracted by HealthStatsUtils, other entries kept when changed.
package unnamed;

import android.os.health.TimerStat;

public final class DifferRegistry {
  public static final MeasurementDiffer measurementDiffer = new MeasurementDiffer(
      timer -> ((TimerStatsProto) timer).key == null ? null : ((TimerStatsProto) timer).key.name,
      (now, was) -> HealthStatsUtils.diffTimerStats((TimerStatsProto) now, (TimerStatsProto) was),
      (name, stat) -> HealthStatsUtils.timerStatToProto(name, (TimerStat) stat));

  private DifferRegistry() {}

  public static ObjectDiffer instance() {
    return ObjectDiffer.CHANGED;
  }
}
