/*
 * Reads whether a view is an accessibility heading, through ViewCompatHelper, as a ViewTagProperty
 * registered with R.id.tag_accessibility_heading.
 */
package unnamed;

import android.view.View;

final class AccessibilityHeadingProperty extends ViewTagProperty {
    public AccessibilityHeadingProperty(Class cls) {
        super(R.id.tag_accessibility_heading, cls);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.getAccessibilityHeading(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        throw null;
    }
}
