package unnamed;

/** The profile a ProfileFetcher returns. */
public final class FetchedProfile {}
