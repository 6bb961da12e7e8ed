/*
 * Exception tagged with a user-recoverable reason; the private constructor requires a non-null
 * reason, and the two public entry points choose LEGACY or AUTH_INSTANTIATION.
 */
package com.google.android.gms.auth;

import android.app.PendingIntent;
import android.content.Intent;

import unnamed.SafeParcelHelper;
import unnamed.UserRecoverableReason;
import unnamed.GoogleAuthException;

/**
 * An exception that may be recovered by the user.
 */
public class UserRecoverableAuthException extends GoogleAuthException {
    private UserRecoverableAuthException(String s, UserRecoverableReason userRecoverableReason) {
        super(s);
        SafeParcelHelper.checkNotNull(userRecoverableReason);
    }

    /**
     * Requires a non-null intent, then builds the exception with the given message and the
     * AUTH_INSTANTIATION reason.
     */
    public static UserRecoverableAuthException a(String string, Intent intent, PendingIntent pendingIntent) {
        SafeParcelHelper.checkNotNull(intent);
        return new UserRecoverableAuthException(string, UserRecoverableReason.AUTH_INSTANTIATION);
    }

    public UserRecoverableAuthException(String s, Intent intent) {
        this(s, UserRecoverableReason.LEGACY);
    }
}
