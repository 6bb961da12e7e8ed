/*
 * Reads a view's state description through ViewApi30Helper, as a ViewTagProperty registered with
 * R.id.tag_state_description.
 */
package unnamed;

import android.view.View;

final class StateDescriptionProperty extends ViewTagProperty {
    public StateDescriptionProperty(Class cls) {
        super(R.id.tag_state_description, cls, 64);
    }

    @Override
    public final Object getValue(View view) {
        return ViewApi30Helper.getStateDescription(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        throw null;
    }
}
