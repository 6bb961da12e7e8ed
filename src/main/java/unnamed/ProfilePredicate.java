package unnamed;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * Kind 0 keeps Passpoint profiles with an IMSI encryption key URL, 3 network profiles with one,
 * and 1 and 2 keep present Optionals.
 */
final class ProfilePredicate implements Predicate<Object> {
  private final int kind;

  ProfilePredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean test(Object input) {
    switch (kind) {
      case 0:
        return ((PasspointProfile) input).getEncryptionKeyUrl().isPresent();
      case 3:
        return ((WifiNetworkProfile) input).getOptionalImsiKeyUrl().isPresent();
      default:
        return ((Optional) input).isPresent();
    }
  }
}
