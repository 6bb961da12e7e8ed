// Stand-in for the AndroidX preference callback: a parent that shows the fragment a clicked preference names.
package unnamed;

public interface OnPreferenceStartFragmentCallback {
  boolean onPreferenceStartFragment();
}
