/*
 * Abstract base for a view host that keeps the activity, context and handler passed to its
 * constructor, plus its own FragmentState; subclasses supply their content through createContent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;

public abstract class BaseFragment extends ViewHost {
	public final Activity activity;
	public final Context context;
	public final Handler handler;
	public final FragmentState state = new FragmentState(null);

	public abstract Object createContent();

	@Override
	public View findView(int id) {
		throw null;
	}

	@Override
	public boolean hasView() {
		throw null;
	}

	public LayoutInflater getLayoutInflater() {
		throw null;
	}

	public void onResume() {
		throw null;
	}

	/**
	 * Stores the three references exactly as given, with no null checks.
	 */
	public BaseFragment(Activity activity, Context context, Handler handler) {
		this.activity = activity;
		this.context = context;
		this.handler = handler;
	}

	public void printState(PrintWriter printWriter, String[] strings) {
		throw null;
	}
}
