package unnamed;

import android.view.View;

/**
 * Pane title property read through ViewCompatHelper. Unlike the tooltip and state description
 * properties, it passes no third constructor argument.
 */
final class PaneTitleProperty extends ViewTagProperty {
    public PaneTitleProperty(Class cls) {
        super(2131230910, cls);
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
