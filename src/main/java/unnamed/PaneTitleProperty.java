/*
 * Reads a view's accessibility pane title through ViewCompatHelper, as a ViewTagProperty
 * registered with R.id.tag_accessibility_pane_title.
 */
package unnamed;

import android.view.View;

final class PaneTitleProperty extends ViewTagProperty {
    public PaneTitleProperty(Class cls) {
        super(R.id.tag_accessibility_pane_title, cls);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.getPaneTitle(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        throw null;
    }
}
