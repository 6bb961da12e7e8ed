/*
 * Shows a preference screen of app information and decides what a preference click opens. A click
 * on the preference whose key matches the license key string starts the open-source license list.
 * A click on a preference that names a fragment class is offered first to callbacks on this
 * fragment, its parents and the host activity. If none of them accepts it, this fragment builds
 * the named fragment itself and pushes it onto the back stack. View creation restores saved
 * preference state before preferences are bound, and applyRootKey passes the key to setRootKey.
 */
package com.google.android.apps.carrier.carrierwifi.appinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.preference.Preference;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import com.google.android.apps.carrier.carrierwifi.R;

import unnamed.BackStackRecord;
import unnamed.Fragment;
import unnamed.FragmentFactory;
import unnamed.ActivityHost;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.OnPreferenceStartFragmentCallback;
import unnamed.CompatUtils;
import unnamed.PreferenceFragmentCompat;
import unnamed.SystemBarsInsetsListener;

public class AppInfoSettingsFragment extends PreferenceFragmentCompat {
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Saved preference state is kept under the "android:preferences" key and is restored into
      // the screen's hierarchy before binding. On a first creation savedInstanceState is null and
      // this step is skipped.
      if (savedInstanceState != null) {
         Bundle container = savedInstanceState.getBundle("android:preferences");
         if (container != null) {
            Preference preferenceScreen = this.getPreferenceScreen();
            if (preferenceScreen != null) {
               preferenceScreen.restoreHierarchyState(container);
            }
         }
      }

      if (this.havePrefs) {
         this.bindPreferences();
      }

      this.initDone = true;
      view.setOnApplyWindowInsetsListener(new SystemBarsInsetsListener());
   }

   @Override
   public final boolean onPreferenceTreeClick(Preference preference) {
      if (preference.mKey.equals(this.getResources().getString(R.string.license_preference_key))) {
         Intent intent = new Intent(this.requireContext(), LicenseMenuActivity.class);
         ActivityHost hc = this.mHost;
         if (hc == null) {
            throw new IllegalStateException(CompatUtils.wrapObject(this, "Fragment ", " not attached to Activity"));
         } else {
            // The activity is started through the host's context, so a fragment with no host
            // throws IllegalStateException instead of dropping the click.
            hc.context.startActivity(intent, null);
            return true;
         }
      } else {
         String fragment = preference.mFragment;
         // Only preferences that name a fragment class reach the dispatch below; any other
         // preference returns false, reporting the click as not handled here.
         if (fragment != null) {
            boolean handled = false;

            // Walks from this fragment up through mParentFragment and stops at the first callback
            // that returns true.
            for(Fragment fragment1 = this; !handled && fragment1 != null; fragment1 = fragment1.mParentFragment) {
               if (fragment1 instanceof OnPreferenceStartFragmentCallback) {
                  handled = ((OnPreferenceStartFragmentCallback)fragment1).onPreferenceStartFragment();
               }
            }

            // If the walk did not handle the click and the direct parent is a callback, that
            // parent is asked again and the code continues only if it also declines; otherwise it
            // continues only when the walk did not handle the click. With no callbacks anywhere,
            // handled stays false and the activity is checked next.
            if (!handled && this.getParentFragment() instanceof OnPreferenceStartFragmentCallback
                  ? !((OnPreferenceStartFragmentCallback)this.getParentFragment()).onPreferenceStartFragment()
                  : !handled) {
               if (this.getActivity() instanceof OnPreferenceStartFragmentCallback
                     && ((OnPreferenceStartFragmentCallback)this.getActivity()).onPreferenceStartFragment()) {
                  return true;
               }

               Log.w("PreferenceFragment", "onPreferenceStartFragment is not implemented in the parent activity - attempting to use a fallback implementation. You should implement this method so that you can configure the new fragment that will be displayed, and set a transition between the fragments.");
               // The new fragment comes from the parent manager's factory, takes the preference's
               // extras as arguments and this fragment as its target, and goes into the container
               // that holds this fragment's view.
               FragmentManager fragMan = this.getParentFragmentManager();
               Bundle args = preference.getExtras();
               FragmentFactory factory = fragMan.getFragmentFactory();
               this.requireActivity().getClassLoader();
               Fragment fragment1 = factory.instantiate(preference.mFragment);
               fragment1.setArguments(args);
               fragment1.setTargetFragment(this);
               FragmentTransaction bs = new BackStackRecord(fragMan);
               // The container is the parent of this fragment's root view; a parent with no id (0)
               // cannot be used as a transaction container and is rejected.
               int id = ((View)this.requireView().getParent()).getId();
               if (id == 0) {
                  throw new IllegalArgumentException("Must use non-zero containerViewId");
               } else {
                  bs.doAddOp(id, fragment1, null, 2);
                  if (!bs.allowAddToBackStack) {
                     throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                  } else {
                     // The transaction goes on the back stack with no name, so the activity's
                     // popBackStack on up returns to this screen.
                     bs.addToBackStack = true;
                     bs.name = null;
                     bs.commit();
                     return true;
                  }
               }
            }

            // Reached when a callback accepted the click; true ends further handling.
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void applyRootKey(String rootKey) {
      this.setRootKey(rootKey);
   }
}
