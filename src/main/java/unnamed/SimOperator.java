package unnamed;

/**
 * The MCC and MNC of a SIM operator code as TelephonyManager.getSimOperator() gives it: the first
 * three characters are the MCC, the rest the MNC. A code shorter than five characters leaves both
 * empty and is not valid.
 */
final class SimOperator {
  public final String mcc;
  public final String mnc;

  SimOperator(String simOperator) {
    boolean valid = simOperator != null && simOperator.length() >= 5;
    mcc = valid ? simOperator.substring(0, 3) : "";
    mnc = valid ? simOperator.substring(3) : "";
  }

  final boolean isValid() {
    return !mcc.isEmpty();
  }
}
