// Stand-in for Play services' sign-in callbacks of the API manager: the manager, the scopes asked for, and the finisher.
package unnamed;

import java.util.Set;

public final class SignInCallbacks {
    /** Ends the sign-in. */
    public interface Finisher {
        void finish();
    }

    public final GoogleApiManager manager;
    public final Set scopes;
    public final Finisher signInFinisher;

    public SignInCallbacks(GoogleApiManager manager, Set scopes, Finisher signInFinisher) {
        this.manager = manager;
        this.scopes = scopes;
        this.signInFinisher = signInFinisher;
    }
}
