// Stand-in for a memory metric message: whether memory was available at capture.
package unnamed;

public final class CaptureOptions extends LiteMessage implements LiteMessageOrBuilder {
  public static final CaptureOptions DEFAULT_INSTANCE = new CaptureOptions();
  public int bitField;
  public boolean memoryAvailable;

  static {
    registerDefaultInstance(CaptureOptions.class, DEFAULT_INSTANCE);
  }

  private CaptureOptions() {}
}
