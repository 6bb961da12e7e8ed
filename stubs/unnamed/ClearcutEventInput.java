// Stand-in for the maker's Clearcut event input: when and where an event happened, its type and extras.
package unnamed;

public final class ClearcutEventInput {
  public long timestamp;
  public long timezoneOffset;
  public int eventType;
  public int sourceType;
  public EventSource source;
  public String extras;
}
