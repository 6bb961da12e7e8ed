package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The shared ticker the transport's rate limiter and stats read follows the device's elapsed time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TickerTest {
  @Test
  public void systemTickerReadsElapsedRealtimeInNanoseconds() {
    long before = Ticker.SYSTEM_TICKER.read();
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    assertEquals(5_000_000_000L, Ticker.SYSTEM_TICKER.read() - before);
  }
}
