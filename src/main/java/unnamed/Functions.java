package unnamed;

import java.util.HashMap;
import java.util.Random;

public final class Functions {
  public static final int FLAG_NONE = 0;

  static {
    Math.abs(new Random().nextInt());
    new HashMap<>();
  }

  public static final Task2 wrapCallback(Task2 delegate) {
    ConnectionBase trace = ThreadStateRegistry.currentConnection();
    return new TracePropagatingTask(trace, delegate, 1);
  }

  public static final AsyncFunction wrapAsyncCallback(AsyncFunction delegate) {
    ConnectionBase trace = ThreadStateRegistry.currentConnection();
    return new ContextPropagatingAsyncFunction(trace, delegate);
  }
}
