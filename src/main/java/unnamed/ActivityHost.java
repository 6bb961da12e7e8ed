/*
 * Bundles a host Activity with the Context and Handler passed at construction and a
 * FragmentManager it creates itself. All four are exposed as final public fields, and concrete
 * subclasses must supply createHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;

/** A provider for dependencies related to a host Activity. */
public abstract class ActivityHost extends ComponentBase {
  public final Activity activity;
  public final Context context;
  public final Handler handler;

  public final FragmentManager lifecycleHelper;

  public ActivityHost(Activity activity, Context context, Handler handler) {
    this.activity = activity;
    this.context = context;
    this.handler = handler;
    // The FragmentManager is built here with a null argument rather than passed in by the caller,
    // so each instance gets its own.
    this.lifecycleHelper = new FragmentManager(null);
  }

  public abstract Object createHelper();

  public LayoutInflater getLayoutInflater() {
    throw null;
  }

  public void onDestroy() {
    throw null;
  }

  public void dump(PrintWriter writer, String[] args) {
    throw null;
  }

  @Override
  public boolean hasPendingState() {
    throw null;
  }

  @Override
  public View findViewById(int id) {
    throw null;
  }
}
