package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One third-party license: the title shown in the list, and the path and name that pick its text
 * out of the license resources.
 */
public final class LicenseInfo implements Parcelable {
  public static final Parcelable.Creator<LicenseInfo> CREATOR = new Parcelable.Creator<LicenseInfo>() {
    @Override
    public LicenseInfo createFromParcel(Parcel in) {
      return new LicenseInfo(in.readString(), in.readString(), in.readString());
    }

    @Override
    public LicenseInfo[] newArray(int size) {
      return new LicenseInfo[size];
    }
  };

  public final String title;
  public final String path;
  public final String name;

  public LicenseInfo(String title, String path, String name) {
    this.title = title;
    this.path = path;
    this.name = name;
  }

  @Override
  public String toString() {
    return title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(title);
    out.writeString(path);
    out.writeString(name);
  }
}
