/*
 * Five shared predicates, chosen by a private kind code that picks a branch in test. Two check
 * that an Optional holds a value, one unwraps an Optional profile, and two accept a profile only
 * if it uses ICCID, IMSI or IMEI. The constructor is private, so the constants are the only
 * instances, and each must be given the input type its branch casts to.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Predicate;


public final class ProfileFilter implements Predicate {
  public static final ProfileFilter ANY = new ProfileFilter(4);
  public static final ProfileFilter IS_PRESENT = new ProfileFilter(3);
  public static final ProfileFilter HAS_CERTIFICATE =
      new ProfileFilter(2);

  public static final ProfileFilter HAS_CREDENTIAL = new ProfileFilter(1);
  public static final ProfileFilter ALWAYS = new ProfileFilter(0);

  private final int kind;

  @Override
  public final Predicate and(Predicate predicate) {
    switch (kind) {
    default:
      return Predicate.super.and(predicate);
    }
  }

  @Override
  public final Predicate negate() {
    switch (kind) {
    default:
      return Predicate.super.negate();
    }
  }

  @Override
  public final Predicate or(Predicate predicate) {
    switch (kind) {
    default:
      return Predicate.super.or(predicate);
    }
  }

  @Override
  public final boolean test(Object t) {
    switch (kind) {
      case 0:
        // Optional.get throws NoSuchElementException when the Optional is empty, so only a present
        // value returns true.
        PasspointProfile result = ((Optional<PasspointProfile>) t).get();
        return true;
      case 1:
        return ((Optional) t).isPresent();
      case 2:
        return ((Optional) t).isPresent();
      case 3:
        // A credential that is not a UsernameCredential, including null, gives false.
        SuggestionCredential credential = ((WifiNetworkProfile) t).getCredential();
        if (credential instanceof UsernameCredential) {
          UsernameCredential usernameCredential = (UsernameCredential) credential;
          return usernameCredential.isUseIccid()
                || usernameCredential.isUseImsi()
                || usernameCredential.isUseImei();
        }
        return false;
      default:
        // Kind 4 (ANY) lands here, and a non-PasspointProfile argument raises ClassCastException.
        PasspointProfile profile = (PasspointProfile) t;
        return profile.isUseIccid() || profile.isUseImsi() || profile.isUseImei();
    }
  }

  private ProfileFilter(int kind) {
    this.kind = kind;
  }
}
