// Stand-in for Play services' signature verifier: remembers the package it last found Google-signed.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class SignatureVerifier {
    private static SignatureVerifier instance;

    /** Packages known to be signed by Google; none are known here. */
    public static final Set knownPackages = Collections.emptySet();

    public final Context context;
    public volatile String verifiedPackage;

    private SignatureVerifier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureVerifier(context);
        }
        return instance;
    }
}
