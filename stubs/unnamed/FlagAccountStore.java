// Stand-in for phenotype's store of the account flags were read for; it keeps the pending store operation.
package unnamed;

public final class FlagAccountStore {
    public final String name;
    public Object pending;
    public PhenotypeContext context;
    /** The account flags were read for. */
    public Object account;

    public FlagAccountStore(String name) {
        this.name = name;
    }

    public final void store(Object pendingAccount) {
        this.pending = pendingAccount;
    }

    /** Start-up and close-down of the Play services store; not rebuilt. */
    public final void b() {}

    public final void e() {}
}
