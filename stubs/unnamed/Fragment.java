// Stand-in for the AndroidX fragment: a part of an activity's screen, added to a container view by a FragmentManager.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the AndroidX fragment, it keeps no lifecycle state or child fragment manager; a
 * FragmentManager wires it up by setting its public fields when it attaches it.
 */
public class Fragment {
  /** The animations set for the fragment's next move, or null while none were. */
  public FragmentAnimation animationInfo;
  /** The view that holds the fragment's view. */
  public ViewGroup container;

  public int getEnterAnim() {
    return animationInfo == null ? 0 : animationInfo.enterAnim;
  }

  public int getExitAnim() {
    return animationInfo == null ? 0 : animationInfo.exitAnim;
  }

  public int getPopEnterAnim() {
    return animationInfo == null ? 0 : animationInfo.popEnterAnim;
  }

  public int getPopExitAnim() {
    return animationInfo == null ? 0 : animationInfo.popExitAnim;
  }

  /** Sets the enter, exit, pop enter and pop exit animations. */
  public void setAnimations(int enter, int exit, int popEnter, int popExit) {
    if (animationInfo == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
      return;
    }
    if (animationInfo == null) {
      animationInfo = new FragmentAnimation();
    }
    animationInfo.enterAnim = enter;
    animationInfo.exitAnim = exit;
    animationInfo.popEnterAnim = popEnter;
    animationInfo.popExitAnim = popExit;
  }

  public ActivityHost mHost;
  public Fragment mParentFragment;
  public FragmentManager mFragmentManager;
  public Bundle arguments;
  public Fragment mTarget;
  public int mFragmentId;
  public int mContainerId;
  public View mView;
  boolean created;

  /**
   * AndroidX throws once the fragment is added and its state saved; here the arguments can be
   * replaced at any time.
   */
  public void setArguments(Bundle args) {
    arguments = args;
  }

  /**
   * Unlike AndroidX, it takes no request code and skips the checks for a shared fragment manager
   * and a target cycle.
   */
  public void setTargetFragment(Fragment fragment) {
    mTarget = fragment;
  }

  public final Activity getActivity() {
    return mHost == null ? null : mHost.activity;
  }

  public final Activity requireActivity() {
    Activity activity = getActivity();
    if (activity == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return activity;
  }

  public final Context requireContext() {
    if (mHost == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to a context.");
    }
    return mHost.context;
  }

  public final Resources getResources() {
    return requireContext().getResources();
  }

  public final Fragment getParentFragment() {
    return mParentFragment;
  }

  public final FragmentManager getParentFragmentManager() {
    if (mFragmentManager == null) {
      throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
    }
    return mFragmentManager;
  }

  public final View requireView() {
    if (mView == null) {
      throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
    }
    return mView;
  }

  public void onCreate(Bundle savedInstanceState) {}

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {}
}
