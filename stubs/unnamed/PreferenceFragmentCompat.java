// Stand-in for the AndroidX preference fragment: shows the app's preference screen as a list and reports clicks to onPreferenceTreeClick.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.preference.Preference;

public abstract class PreferenceFragmentCompat extends Fragment {
  /** The argument that names the nested screen to show instead of the whole one. */
  public static final String ARG_PREFERENCE_ROOT = "preference_root";
  /** The app's preference screen: the resource xml/preferences of the app's package. */
  static final String PREFERENCES_XML = "preferences";

  public boolean havePrefs;
  public boolean initDone;
  private Preference preferenceScreen;
  private ListView list;

  public abstract void applyRootKey(String rootKey);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    applyRootKey(arguments == null ? null : arguments.getString(ARG_PREFERENCE_ROOT));
  }

  /** Builds the screen from the app's preference XML, or the nested screen whose key is rootKey. */
  public void setRootKey(String rootKey) {
    android.content.Context context = requireContext();
    int id = context.getResources().getIdentifier(PREFERENCES_XML, "xml", context.getPackageName());
    Preference screen = Preference.inflate(context, id);
    if (rootKey != null) {
      screen = screen.findPreference(rootKey);
      if (screen == null) {
        throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
      }
    }
    preferenceScreen = screen;
    havePrefs = true;
    if (initDone) {
      bindPreferences();
    }
  }

  public Preference getPreferenceScreen() {
    return preferenceScreen;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    list = new ListView(requireContext());
    list.setOnItemClickListener((parent, view, position, id) ->
        onPreferenceTreeClick(preferenceScreen.children.get(position)));
    return list;
  }

  /** Shows the screen's entries in the list. */
  public void bindPreferences() {
    if (list != null) {
      list.setAdapter(new Preference.ListAdapter(requireContext(), preferenceScreen.children));
    }
  }

  public boolean onPreferenceTreeClick(Preference preference) {
    return false;
  }
}
