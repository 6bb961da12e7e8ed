package unnamed;

import android.net.wifi.WifiNetworkSuggestion;

import java.util.function.Predicate;

/** Selects network suggestions by subscription ID (kinds 0, 2 and 3) or carrier ID (1 and 4). */
final class SuggestionPredicate implements Predicate<WifiNetworkSuggestion> {
  private final int id;
  private final int kind;

  SuggestionPredicate(int id, int kind) {
    this.id = id;
    this.kind = kind;
  }

  @Override
  public boolean test(WifiNetworkSuggestion suggestion) {
    switch (kind) {
      case 1:
      case 4:
        return suggestion.getCarrierId() == id;
      default:
        return suggestion.getSubscriptionId() == id;
    }
  }
}
