// Stand-in for the binder callback of an account service call: the listener and the completion source.
package unnamed;

public final class AccountCallback {
    public final AccountListener listener;
    public final Object completion;

    public AccountCallback(AccountListener listener, Object completion) {
        this.listener = listener;
        this.completion = completion;
    }
}
