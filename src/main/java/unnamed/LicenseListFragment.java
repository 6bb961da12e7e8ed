package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.android.libraries.social.licenses.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's third-party licenses; a click opens the license's text. The list is the raw
 * resource third_party_license_metadata: one "offset:length title" line per license, the span of
 * its text in the raw resource third_party_licenses.
 */
public final class LicenseListFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = requireContext();
    ListView list = new ListView(context);
    list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, loadLicenses(context)));
    list.setOnItemClickListener((parent, view, position, id) ->
        ((LicenseMenuActivity) requireActivity()).showLicense((LicenseInfo) parent.getItemAtPosition(position)));
    return list;
  }

  static List<LicenseInfo> loadLicenses(Context context) {
    List<LicenseInfo> licenses = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        context.getResources().openRawResource(R.raw.third_party_license_metadata), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        int space = line.indexOf(' ');
        if (space > 0) {
          // The texts are this app's own resources, so the path is empty.
          licenses.add(new LicenseInfo(line.substring(space + 1), "", line.substring(0, space)));
        }
      }
    } catch (IOException e) {
      // An unreadable list shows as far as it was read.
    }
    return licenses;
  }
}
