// Stand-in for Play services' usage-reporting client: answers the user's opt-in from a stored setting that is off unless set.
package unnamed;

import android.content.Context;

/** The setting is the boolean KEY in the shared preferences PREFS; status 1 is opted in, 0 not. */
public class OptInClient {
    public static final String PREFS = "gms_usage_reporting";
    public static final String KEY = "opted_in";

    private final Context context;

    public OptInClient(Context context) {
        this.context = context;
    }

    private AsyncResultImpl answer() {
        boolean optedIn = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
        AsyncResultImpl task = new AsyncResultImpl();
        task.setResult(new ResultWrapper(new OptInResponse(new OptInState(optedIn ? 1 : 0))));
        return task;
    }

    public final ResultTask requestOptInState() {
        return answer();
    }

    public final AsyncResult fetchOptInState() {
        return answer();
    }
}
