package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A network group subscription offered to Wi-Fi settings: who provides it, the networks it
 * suggests, the screens that sign up or choose an account, and how far provisioning has come.
 */
public final class NetworkGroupSubscription implements Parcelable {
  public final String identifier;
  public final String providerName;
  public final String displayName;
  public final String helpUrl;
  public final List suggestions;
  public final PendingIntent signUpIntent;
  public final PendingIntent accountIntent;
  /** 0 none, 1 running, 2 installed, 3 failed. */
  public int provisionStatus;
  /** The installed Passpoint profiles; null when none is installed. */
  public List passpointProfiles;

  public NetworkGroupSubscription(String identifier, String providerName, String displayName,
      String helpUrl, List suggestions, PendingIntent signUpIntent, PendingIntent accountIntent) {
    this.identifier = identifier;
    this.providerName = providerName;
    this.displayName = displayName;
    this.helpUrl = helpUrl;
    this.suggestions = suggestions;
    this.signUpIntent = signUpIntent;
    this.accountIntent = accountIntent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(identifier);
    dest.writeString(providerName);
    dest.writeString(displayName);
    dest.writeString(helpUrl);
    dest.writeTypedList(suggestions);
    dest.writeTypedObject(signUpIntent, flags);
    dest.writeTypedObject(accountIntent, flags);
    dest.writeInt(provisionStatus);
    dest.writeTypedList(passpointProfiles);
  }
}
