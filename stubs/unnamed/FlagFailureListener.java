// Stand-in for phenotype's failure listener on a configuration fetch: logs the failure.
package unnamed;

import android.util.Log;

public final class FlagFailureListener implements FailureListener {
    private final String configPackage;

    public FlagFailureListener(String configPackage, int kind) {
        this.configPackage = configPackage;
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.w("CBVerifier", "Failed to update phenotype flags for " + configPackage, exception);
    }
}
