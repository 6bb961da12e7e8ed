// Stand-in for the AndroidX fragment manager: adds fragments to their containers and keeps a back stack of transactions.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
  public ActivityHost host;
  public final Fragment parent;
  final ArrayList<Fragment> added = new ArrayList<>();
  final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
  private final FragmentFactory fragmentFactory = new FragmentFactory();

  public FragmentManager(Fragment parent) {
    this.parent = parent;
  }

  public FragmentFactory getFragmentFactory() {
    return fragmentFactory;
  }

  /** The fragment added last with this id, or in the container of this id. */
  public Fragment findFragmentById(int id) {
    for (int i = added.size() - 1; i >= 0; i--) {
      Fragment fragment = added.get(i);
      if (fragment.mFragmentId == id || fragment.mContainerId == id) {
        return fragment;
      }
    }
    return null;
  }

  /** Pops the top of the back stack once the main thread gets to it. */
  public void popBackStack() {
    host.handler.post(this::popBackStackImmediate);
  }

  public boolean popBackStackImmediate() {
    if (backStack.isEmpty()) {
      return false;
    }
    backStack.remove(backStack.size() - 1).undo();
    return true;
  }

  void enqueue(FragmentTransaction transaction) {
    host.handler.post(() -> execute(transaction, false));
  }

  /** Runs the transaction now; no state is saved here, so there is no state to lose either way. */
  public void execute(FragmentTransaction transaction, boolean allowStateLoss) {
    transaction.run();
    if (transaction.addToBackStack) {
      backStack.add(transaction);
    }
  }

  /** Attaches the fragment, adds it to the container's fragments and returns its view. */
  View attach(Fragment fragment, int containerId, ViewGroup container) {
    fragment.mHost = host;
    fragment.mParentFragment = parent;
    fragment.mFragmentManager = this;
    fragment.mContainerId = containerId;
    fragment.container = container;
    if (!fragment.created) {
      fragment.created = true;
      fragment.onCreate(null);
    }
    added.add(fragment);
    View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
    fragment.mView = view;
    if (view != null) {
      fragment.onViewCreated(view, null);
    }
    return view;
  }

  void add(Fragment fragment, int containerId) {
    ViewGroup container = (ViewGroup) host.findViewById(containerId);
    View view = attach(fragment, containerId, container);
    if (view != null) {
      container.addView(view);
    }
  }

  /** Takes the fragment's view out of its container; a fragment that leaves for good is also detached. */
  void remove(Fragment fragment, boolean detach) {
    added.remove(fragment);
    if (fragment.mView != null && fragment.mView.getParent() != null) {
      ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
    }
    fragment.mView = null;
    if (detach) {
      fragment.mHost = null;
      fragment.mFragmentManager = null;
    }
  }

  ArrayList<Fragment> inContainer(int containerId) {
    ArrayList<Fragment> found = new ArrayList<>();
    for (Fragment fragment : added) {
      if (fragment.mContainerId == containerId) {
        found.add(fragment);
      }
    }
    return found;
  }
}
