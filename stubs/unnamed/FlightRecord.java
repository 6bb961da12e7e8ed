// Stand-in for a flight-recorder record message: its process id and time.
package unnamed;

public final class FlightRecord extends LiteMessage implements LiteMessageOrBuilder {
  public static final FlightRecord DEFAULT_INSTANCE = new FlightRecord();
  public int bitField;
  public long pid;
  public Timestamp timestamp;

  static {
    registerDefaultInstance(FlightRecord.class, DEFAULT_INSTANCE);
  }

  private FlightRecord() {}
}
