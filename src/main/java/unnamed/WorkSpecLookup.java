/*
 * Looks up a request id by wrapping it, together with the owner's store source, in a LiveResult.
 */
package unnamed;

final class WorkSpecLookup extends IdLookup {
    final LookupOwner mDatabase;

    public WorkSpecLookup(LookupOwner database) {
        super();
        mDatabase = database;
    }

    @Override
    public final LiveResult lookup(String requestId) {
        return LiveResult.of(mDatabase.store.source, requestId);
    }
}
