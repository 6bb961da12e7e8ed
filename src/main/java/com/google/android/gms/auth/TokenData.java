/*
 * Parcelable value with final fields: a required token string plus a nullable Long, two booleans,
 * a list, a second string and the int field a. Equality and hashing cover every field except a, so
 * two instances differing only in a compare equal. writeToParcel writes all seven fields under ids
 * 1 to 7 inside one SafeParcel header, and CREATOR, built with ParcelCreator(1), reads them back.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

import unnamed.ParcelCreator;
import unnamed.SafeParcelHelper;
import unnamed.SafeParcelableBase;

/**
 * Holds a token and token-related data.
 */
public class TokenData extends SafeParcelableBase implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);
    public final Long c;
    public final String g;
    public final List f;
    public final boolean e, d;
    final int a;
    public final String b;

    public TokenData(int versionCode, String token, Long expiryTime, boolean sticky, boolean stick, List scopes, String ownerId) {
        this.a = versionCode;
        // The token is checked with checkNotEmpty before any field is stored.
        SafeParcelHelper.checkNotEmpty(token);
        this.b = token;
        this.c = expiryTime;
        this.d = sticky;
        this.e = stick;
        this.f = scopes;
        this.g = ownerId;
    }

    public final boolean equals(Object object) {
        if (!(object instanceof TokenData)) {
            return false;
        }
        TokenData tokenData = (TokenData) object;
        // TextUtils.equals treats two null strings as equal, and Objects.equals does the same for
        // the nullable Long, the list and the last string.
        return TextUtils.equals(this.b, tokenData.b) && Objects.equals(this.c, tokenData.c) && this.d == tokenData.d && this.e == tokenData.e && Objects.equals(this.f, tokenData.f) && Objects.equals(this.g, tokenData.g);
    }

    public final int hashCode() {
        // Hashes the same six fields that equals compares, leaving a out, so equal objects always
        // hash alike.
        return Arrays.hashCode(new Object[]{this.b, this.c, this.d, this.e, this.f, this.g});
    }

    public final void writeToParcel(Parcel parcel, int n) {
        // The flags argument is overwritten with the value from beginHeader, which finishHeader
        // needs to close the block, so every field write must sit between these two calls.
        n = SafeParcelHelper.beginHeader(parcel);
        SafeParcelHelper.writeInt(parcel, 1, this.a);
        SafeParcelHelper.writeString(parcel, 2, this.b);
        SafeParcelHelper.writeLongObject(parcel, 3, this.c);
        SafeParcelHelper.writeBoolean(parcel, 4, this.d);
        SafeParcelHelper.writeBoolean(parcel, 5, this.e);
        SafeParcelHelper.writeList(parcel, 6, this.f);
        SafeParcelHelper.writeString(parcel, 7, this.g);
        SafeParcelHelper.finishHeader(parcel, n);
    }
}
