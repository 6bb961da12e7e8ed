package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.log.LogJobIntentService;

/**
 * Receives the user's usage-reporting opt-in state for one log of the log service, and logs the
 * bytes under their source only when the state is the opted-in one.
 */
public final class LogUploadCallback implements SuccessListener {
  private final Context context;
  private final String logSource;
  private final byte[] bytes;
  private final int optedInStatus;

  public LogUploadCallback(Context context, String logSource, byte[] bytes, int optedInStatus) {
    this.context = context;
    this.logSource = logSource;
    this.bytes = bytes;
    this.optedInStatus = optedInStatus;
  }

  @Override
  public void onSuccess(Object result) {
    OptInState state = ((OptInResponse) ((ResultWrapper) result).value).state;
    if (state.status != optedInStatus) {
      LogJobIntentService.logger.atInfo().log("User is not opted in; %s log dropped", logSource);
      return;
    }
    new EventLogClient(context, logSource).newEvent(bytes).log();
  }
}
