package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A memory capture built as the app's factory builds it records the system memory it reads. */
@RunWith(RobolectricTestRunner.class)
public class MemoryCaptureTest {
  private static ProviderHolder of(Object value) {
    return new ProviderHolder() {
      @Override
      public Object get() {
        return value;
      }
    };
  }

  @Test
  public void activityStartRecordsMemoryInfoInKilobytesAndMegabytes() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    info.availMem = 4294967296L;
    info.totalMem = 8589934592L;
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    ScheduledExecutor scheduler =
        FutureUtils.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
    MemoryConfig config = new MemoryConfig(true, true, null);
    CaptureState state = new CaptureState(new ListenerRegistry(app), scheduler, scheduler, () -> null);
    MemoryStats stats = new MemoryStats(app, () -> config, () -> false, () -> false, new RouteSource());
    MemoryUsageCapture capture = (MemoryUsageCapture) new MemoryUsageCaptureFactory(
        of(new MetricRecorderFactory(new ClearcutMetricSnapshotTransmitter())), of(new TimeSource()),
        new ContextProvider(new Joiner(app)), of(state), of(scheduler), of(config), of(stats),
        of(new MetricInitializer(() -> {})), of(null), of(scheduler),
        new OptionalProvider(of(true), 1), 0).get();

    int before = ClearcutMetricSnapshotTransmitter.sent().size();
    capture.capture();
    Robolectric.buildActivity(Activity.class).setup();
    List<Object> sent = ClearcutMetricSnapshotTransmitter.sent();
    for (int i = 0; i < 500 && sent.size() == before; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
      sent = ClearcutMetricSnapshotTransmitter.sent();
    }
    scheduler.shutdownNow();
    assertEquals(before + 1, sent.size());
    EventBuilderFactory.MetricEvent event = (EventBuilderFactory.MetricEvent) sent.get(before);
    assertSame(CaptureDecision.INCLUDED, event.decision);
    Request request = ((EventRecord) event.metric).origin;
    assertEquals(4194304, request.config.detail.availMemKb);
    assertEquals(8192, request.config.detail.totalMemMb);
    // Reason codes start at 1: an activity start is stored as 0.
    assertEquals(MemoryCaptureReason.STARTED - 1, request.count);
  }
}
