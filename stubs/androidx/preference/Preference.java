// Stand-in for the AndroidX preference: one entry of a preference screen (key, title, summary, the fragment it opens) or a screen of entries.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class Preference {
  // Sorted by attribute id, as obtainStyledAttributes wants them.
  private static final int[] ATTRS = {
      android.R.attr.title, android.R.attr.key, android.R.attr.summary, android.R.attr.fragment};

  public String mKey;
  public String mFragment;
  public CharSequence mTitle;
  public CharSequence mSummary;
  private Bundle mExtras;
  public final List<Preference> children = new ArrayList<>();

  public Bundle getExtras() {
    if (mExtras == null) {
      mExtras = new Bundle();
    }
    return mExtras;
  }

  /** A plain preference keeps no state of its own, so there is nothing in the container for it. */
  public void restoreHierarchyState(Bundle container) {
    for (Preference child : children) {
      child.restoreHierarchyState(container);
    }
  }

  /** This preference or the first one under it whose key is key. */
  public Preference findPreference(String key) {
    if (key.equals(mKey)) {
      return this;
    }
    for (Preference child : children) {
      Preference found = child.findPreference(key);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Builds the tree of a preference XML: each element is a preference, its child elements its entries. */
  public static Preference inflate(Context context, int xmlId) {
    try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
      AttributeSet attrs = Xml.asAttributeSet(parser);
      ArrayList<Preference> open = new ArrayList<>();
      Preference root = null;
      for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
        if (type == XmlPullParser.START_TAG) {
          Preference preference = new Preference();
          TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
          preference.mTitle = a.getText(0);
          preference.mKey = a.getString(1);
          preference.mSummary = a.getText(2);
          preference.mFragment = a.getString(3);
          a.recycle();
          if (open.isEmpty()) {
            root = preference;
          } else {
            open.get(open.size() - 1).children.add(preference);
          }
          open.add(preference);
        } else if (type == XmlPullParser.END_TAG) {
          open.remove(open.size() - 1);
        }
      }
      return root;
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read preference XML " + xmlId, e);
    }
  }

  /** Rows of a screen: the title, with the summary under it. */
  public static final class ListAdapter extends ArrayAdapter<Preference> {
    public ListAdapter(Context context, List<Preference> preferences) {
      super(context, android.R.layout.simple_list_item_2, android.R.id.text1, preferences);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View row = super.getView(position, convertView, parent);
      Preference preference = getItem(position);
      ((TextView) row.findViewById(android.R.id.text1)).setText(preference.mTitle);
      ((TextView) row.findViewById(android.R.id.text2)).setText(preference.mSummary);
      return row;
    }
  }
}
