// Stand-in for the AndroidX text view compat wrapper of an action mode callback; nothing reads a member of it.
package unnamed;

import android.view.ActionMode;

public abstract class CallbackWrapper implements ActionMode.Callback {}
