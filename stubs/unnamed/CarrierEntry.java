// Stand-in for an entry of the carrier-list flag value: a carrier id and the bits that say which fields are set.
package unnamed;

public final class CarrierEntry {
  /** Bit value 1: carrierId is set; bit value 2: the carrier has profile configs. */
  public int presenceBits;
  public int carrierId;
}
