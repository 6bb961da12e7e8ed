// Stand-in for Play services' error that the app's manifest declares the wrong Play services version.
package com.google.android.gms.common;

public final class GooglePlayServicesIncorrectManifestValueException extends IllegalStateException {
    public GooglePlayServicesIncorrectManifestValueException(String message) {
        super(message);
    }
}
