/*
 * Declares a lookup of a lifecycle fragment from a host that cannot work here: calling it always
 * throws IllegalStateException.
 */
package com.google.android.gms.common.api.internal;

import unnamed.LifecycleFragmentImpl;
import unnamed.LifecycleHost;

public class LifecycleCallback {
  private static LifecycleFragmentImpl getChimeraLifecycleFragmentImpl(LifecycleHost fragment) {
    throw new IllegalStateException("Method not available in SDK.");
  }
}
