/*
 * Reads and writes a view's tooltip text through ViewCompatHelper, as a ViewTagProperty under
 * R.id.tag_tooltip_text.
 */
package unnamed;

import android.view.View;

final class TooltipTextProperty extends ViewTagProperty {
    public TooltipTextProperty(Class cls) {
        super(R.id.tag_tooltip_text, cls, 8);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.getTooltipText(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        // A value that is not a CharSequence fails here with ClassCastException.
        ViewCompatHelper.setTooltipText(view, (CharSequence) obj);
    }
}
