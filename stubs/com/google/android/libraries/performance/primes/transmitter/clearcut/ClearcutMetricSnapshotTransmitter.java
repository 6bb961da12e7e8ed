// Stand-in for the maker's metrics-to-Clearcut transmitter: keeps each metric snapshot it is handed, in order, where the Clearcut logger would send it.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import java.util.ArrayList;
import java.util.List;

public final class ClearcutMetricSnapshotTransmitter {
  private static final List<Object> SENT = new ArrayList<>();

  public void transmit(Object snapshot) {
    synchronized (SENT) {
      SENT.add(snapshot);
    }
  }

  /** The snapshots transmitted so far, oldest first. */
  public static List<Object> sent() {
    synchronized (SENT) {
      return new ArrayList<>(SENT);
    }
  }
}
