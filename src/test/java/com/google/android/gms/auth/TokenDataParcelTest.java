/*
 * Round-trips TokenData and ErrorDetails through an Android Parcel under Robolectric, checking
 * that fields come back and that reading uses exactly the bytes that were written.
 */
package com.google.android.gms.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.aang.ErrorDetails;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The auth parcelables come back from a Parcel through their own writeToParcel and CREATOR. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenDataParcelTest {
  private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // The read has to start where the write began, so the parcel is rewound to position 0.
      parcel.setDataPosition(0);
      Object read = creator.createFromParcel(parcel);
      // The reader has to stop at the end of the data. If reading and writing disagree on field
      // count or order, the test fails here even when equals passes.
      assertEquals(parcel.dataSize(), parcel.dataPosition());
      return read;
    } finally {
      // This is in a finally block, so the parcel goes back to the pool even when an assertion
      // throws.
      parcel.recycle();
    }
  }

  @Test
  public void tokenDataSurvivesAParcel() {
    TokenData token =
        new TokenData(1, "token", 1234L, true, false, Arrays.asList("scope1", "scope2"), "owner");
    TokenData read = (TokenData) roundTrip(token, TokenData.CREATOR);
    assertEquals(token, read);
    // Besides equals, a and f are checked directly, so the int and the scope list are each proven
    // to come back.
    assertEquals(1, read.a);
    assertEquals(Arrays.asList("scope1", "scope2"), read.f);
  }

  @Test
  public void errorDetailsSurvivesAParcel() {
    // The two flags have different values, so a swap between them during the round trip would fail
    // the asserts.
    ErrorDetails read = (ErrorDetails) roundTrip(new ErrorDetails(false, true), ErrorDetails.CREATOR);
    assertFalse(read.a);
    assertTrue(read.b);
  }
}
