/*
 * Consumer that stores whatever credential it receives into the holder's credential field, using
 * the cast that kind selects.
 */
package unnamed;

import java.util.function.Consumer;


public final class ConsumerSetter implements Consumer {

  // Selects which credential type this consumer stores.
  private final int kind;
  public final NetworkProfileBuilder holder;

  public ConsumerSetter(NetworkProfileBuilder holder, int i) {
    this.kind = i;
    this.holder = holder;
  }

  @Override
  public final void accept(Object o) {
    switch (this.kind) {
      case 0:
        this.holder.credential = (CertificateCredential) o;
        return;
      case 1:
        this.holder.credential = (UsernameCredential) o;
        return;
      // Any kind other than 0 or 1 casts to SimCredential, and an argument of the wrong type
      // throws ClassCastException.
      default:
        this.holder.credential = (SimCredential) o;
        return;
    }
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    // All three branches delegate identically to the default andThen.
    switch (this.kind) {
      case 0:
        return Consumer.super.andThen(consumer);
      case 1:
        return Consumer.super.andThen(consumer);
      default:
        return Consumer.super.andThen(consumer);
    }
  }
}
