// Stand-in for Play services' SafeParcelable: a Parcelable written through SafeParcelHelper.
package unnamed;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
