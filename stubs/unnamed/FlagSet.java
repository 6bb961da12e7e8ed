// Stand-in for the maker's metric service flags.
package unnamed;

public final class FlagSet {}
