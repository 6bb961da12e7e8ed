package unnamed;

/**
 * Result of applying suggestions; decides whether slot and carrier state get stored.
 */
final class SuggestionApplyState {
    boolean enabled;
    boolean hasProfiles;

    // The first argument is not used; enabled always starts as true.
    public SuggestionApplyState(boolean initialEnabled, boolean hasProfiles) {
        this.enabled = true;
        this.hasProfiles = hasProfiles;
    }
}
