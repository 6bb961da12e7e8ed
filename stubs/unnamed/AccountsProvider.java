// Stand-in for Play services' accounts provider (authority com.google.android.gms.auth.accounts): get_accounts answers the device's accounts of a type from AccountManager.
package unnamed;

import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class AccountsProvider extends ContentProvider {
  public static final String AUTHORITY = "com.google.android.gms.auth.accounts";

  @Override
  public boolean onCreate() {
    return true;
  }

  /** "get_accounts" with the account type as arg: "accounts" holds that type's accounts. */
  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    if (!"get_accounts".equals(method)) {
      return null;
    }
    Bundle result = new Bundle();
    result.putParcelableArray("accounts", AccountManager.get(getContext()).getAccountsByType(arg));
    return result;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
