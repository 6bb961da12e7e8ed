// Stand-in for the diagnostic exception message helpers: a frame for an exception.
package unnamed;

public final class ExceptionProtos {
  private ExceptionProtos() {}

  /** A builder of the frame of {@code exception}: its class, and its message when asked for. */
  public static ExceptionFrameBuilder frameOf(Throwable exception, boolean withMessage) {
    ExceptionFrameBuilder builder = ExceptionFrameProto.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ExceptionFrameProto frame = (ExceptionFrameProto) builder.instance;
    frame.className = exception.getClass().getName();
    frame.bitField |= 1;
    if (withMessage && exception.getMessage() != null) {
      frame.message = exception.getMessage();
      frame.bitField |= 2;
    }
    return builder;
  }
}
