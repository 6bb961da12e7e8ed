// Stand-in for the AndroidX compat activity: an Activity with a support action bar, a fragment manager and support up navigation.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostActivity extends Activity {
  private final ActivityHost host = new ActivityHost(this, this, new Handler(Looper.getMainLooper())) {
    @Override
    public Object createHelper() {
      return HostActivity.this;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
      return HostActivity.this.getLayoutInflater();
    }

    @Override
    public View findViewById(int id) {
      return HostActivity.this.findViewById(id);
    }
  };

  public HostActivity() {
    host.lifecycleHelper.host = host;
  }

  public FragmentManager getSupportFragmentManager() {
    return host.lifecycleHelper;
  }

  public ActionBar getSupportActionBar() {
    android.app.ActionBar bar = getActionBar();
    return bar == null ? null : new ActionBar(bar);
  }

  public void setSupportActionBar(android.support.v7.widget.Toolbar toolbar) {
    setActionBar(toolbar);
  }

  /** Up with no handling of the subclass's own goes to the parent activity, if the manifest names one. */
  public boolean onSupportNavigateUp() {
    return super.onNavigateUp();
  }

  @Override
  public boolean onNavigateUp() {
    return onSupportNavigateUp();
  }

  /** Back first pops the fragment back stack; with nothing on it, the activity closes. */
  @Override
  public void onBackPressed() {
    if (!host.lifecycleHelper.popBackStackImmediate()) {
      super.onBackPressed();
    }
  }

  /** A {@code <fragment>} tag in a layout adds the fragment it names to the view that holds the tag. */
  @Override
  public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    if (!"fragment".equals(name)) {
      return super.onCreateView(parent, name, context, attrs);
    }
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.name, android.R.attr.id});
    String className = a.getString(0);
    int id = a.getResourceId(1, View.NO_ID);
    a.recycle();
    FragmentManager manager = getSupportFragmentManager();
    Fragment fragment = manager.getFragmentFactory().instantiate(className);
    fragment.mFragmentId = id;
    return manager.attach(fragment, parent == null ? 0 : parent.getId(), (ViewGroup) parent);
  }
}
