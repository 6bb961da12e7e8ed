// Stand-in for Play services' AbstractSafeParcelable: the base of the safe parcelables.
package unnamed;

public abstract class SafeParcelableBase implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
