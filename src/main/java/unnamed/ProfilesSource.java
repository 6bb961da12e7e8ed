package unnamed;

/** Where provisioned profiles came from: 0 ACCM, 1 carrier config, 2 the app's stored profiles. */
final class ProfilesSource {
  private ProfilesSource() {}

  static String toName(int source) {
    switch (source) {
      case 0:
        return "ACCM";
      case 1:
        return "CARRIER_CONFIG";
      case 2:
        return "STORED";
      default:
        return "INVALID";
    }
  }
}
