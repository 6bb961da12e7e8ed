// Stand-in for the maker's first-activity listener: once the app resumes, the activity waiting for it is handed to the service.
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class ActivityListener {
  /** The service told of each activity. */
  public final Object service;
  public final ActivityGate gate;
  public final Executor executor;
  public boolean resumed;
  /** The activity waiting for the resume; null once handed on. */
  public Activity activity;
  /** The last activity handed on. */
  public Activity lastActivity;

  public ActivityListener(Object service, ActivityGate gate, Executor executor) {
    this.service = service;
    this.gate = gate;
    this.executor = executor;
  }

  public void onActivity(Activity activity) {
    lastActivity = activity;
  }
}
