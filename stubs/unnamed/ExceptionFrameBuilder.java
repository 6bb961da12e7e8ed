// Stand-in for the builder of a diagnostic exception frame message.
package unnamed;

public final class ExceptionFrameBuilder extends MessageBuilder {}
