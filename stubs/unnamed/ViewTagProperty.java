// Stand-in for the AndroidX view compat accessibility property: a view property kept under a tag key, of one value type.
package unnamed;

import android.view.View;

public abstract class ViewTagProperty {
  public final int tagKey;
  public final Class type;
  public final int contentChangeTypes;

  public ViewTagProperty(int tagKey, Class type) {
    this(tagKey, type, 0);
  }

  public ViewTagProperty(int tagKey, Class type, int contentChangeTypes) {
    this.tagKey = tagKey;
    this.type = type;
    this.contentChangeTypes = contentChangeTypes;
  }

  public abstract Object getValue(View view);

  public abstract void setValue(View view, Object value);
}
