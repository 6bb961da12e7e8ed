/*
 * Value key made of two ImmutableLists, a UUID and a timestamp, with equality and hashing over all
 * four and a readable form that joins the first list. The getters are named crosswise: getKeyTwo
 * returns keyFirst and getKeyOne returns keySecond.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class RequestKey {
  private ImmutableList keyFirst;
  private ImmutableList keySecond;
  private UUID uuid;
  private long timestamp;

  public RequestKey(
      ImmutableList keyFirst,
      ImmutableList keySecond,
      UUID uuid,
      long timestamp) {
    this();
    this.keyFirst = keyFirst;
    this.keySecond = keySecond;
    this.uuid = uuid;
    this.timestamp = timestamp;
  }

  /**
   * Leaves both lists and uuid null and timestamp 0.
   */
  public RequestKey() {}

  public final long getTimestamp() {
    return timestamp;
  }

  public final ImmutableList getKeyOne() {
    return keySecond;
  }

  public final ImmutableList getKeyTwo() {
    return keyFirst;
  }

  public final UUID getUuid() {
    return uuid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof RequestKey) {
      RequestKey that = (RequestKey) other;
      // Each getter is paired with the field it actually returns, so keyFirst is compared with
      // keyFirst and keySecond with keySecond.
      if (java.util.Objects.equals(this.keyFirst, that.getKeyTwo())
          && java.util.Objects.equals(this.keySecond, that.getKeyOne())
          && this.uuid.equals(that.getUuid())
          && this.timestamp == that.getTimestamp()) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= keyFirst.hashCode();
    h$ *= 1000003;
    h$ ^= keySecond.hashCode();
    h$ *= 1000003;
    h$ ^= uuid.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit timestamp into 32 bits by XOR of its halves, so 0x100000001 folds to 0.
    h$ ^= (int)((timestamp >>> 32) ^ timestamp);
    return h$;
  }

  @Override
  public final String toString() {
    // Joins keyFirst's elements, so [a, b] becomes "a -> b"; keySecond, uuid and timestamp are
    // left out.
    return TextUtils.join(" -> ", getKeyTwo());
  }
}
