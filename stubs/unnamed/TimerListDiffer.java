// Stand-in for the maker's timer-list differ of the stats protos: timers paired by name, subtracted by StatsUtil.
package unnamed;

import android.os.health.TimerStat;

public final class TimerListDiffer {
  public static final MeasurementDiffer INSTANCE = new MeasurementDiffer(
      timer -> ((TimerProto) timer).key == null ? null : ((TimerProto) timer).key.name,
      (now, was) -> StatsUtil.subtractTimers((TimerProto) now, (TimerProto) was),
      (name, stat) -> StatsUtil.toTimerProto(name, (TimerStat) stat));

  private TimerListDiffer() {}

  public static MeasurementDiffer getInstance() {
    return INSTANCE;
  }
}
