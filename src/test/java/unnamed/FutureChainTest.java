package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

/** A request's value runs through a chain into the versioned future that follows it. */
public class FutureChainTest {
  private static VersionedFuture lengthOf(DeferredValueFuture source) {
    ListenableFuture chain =
        FutureUtils.transformAsync(
            source, value -> FutureUtils.immediateFuture(((String) value).length()), DirectExecutor.INSTANCE);
    VersionedFuture result = new VersionedFuture(1);
    result.setFuture(chain);
    return result;
  }

  @Test
  public void chainCompletesWithTheValueAndFailsWithTheCause() throws Exception {
    DeferredValueFuture source = new DeferredValueFuture("request 1", null);
    VersionedFuture result = lengthOf(source);
    assertTrue(source.toString().contains("info=[request 1]"));
    assertFalse(result.isDone());

    source.set("abcd");
    assertEquals(4, result.get());
    // Once done, the source lets go of the value it described itself with.
    assertNull(source.value);

    DeferredValueFuture failing = new DeferredValueFuture("request 2", null);
    VersionedFuture failed = lengthOf(failing);
    IOException cause = new IOException("no network");
    failing.setException(cause);
    try {
      failed.get();
      fail();
    } catch (ExecutionException e) {
      assertSame(cause, e.getCause());
    }
  }

  @Test
  public void cancellingTheFollowerCancelsTheSource() {
    DeferredValueFuture source = new DeferredValueFuture("request", null);
    VersionedFuture result = lengthOf(source);
    assertTrue(result.cancel(true));
    assertTrue(source.isCancelled());
  }
}
