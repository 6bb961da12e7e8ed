package unnamed;

/**
 * The MCC and MNC of a SIM operator code as TelephonyManager.getSimOperator() gives it: three MCC
 * digits followed by a two- or three-digit MNC. Any other code leaves both empty and is not valid.
 */
final class SimOperator {
  public final String mcc;
  public final String mnc;

  SimOperator(String simOperator) {
    boolean valid = simOperator != null && simOperator.matches("\\d{5,6}");
    mcc = valid ? simOperator.substring(0, 3) : "";
    mnc = valid ? simOperator.substring(3) : "";
  }

  final boolean isValid() {
    return !mcc.isEmpty();
  }
}
