package unnamed;

import android.view.View;

import com.google.android.wsu.openroaming.ConnectActivity;
import com.google.android.wsu.openroaming.SignUpActivity;

/**
 * A listener that finishes the sign up or connect activity on click.
 */
public final class ConnectOrSignUpClickListener implements View.OnClickListener {
  /**
   * Only zero selects sign up; every other value means connect.
   */
  private final int mode; // 0 for 'sign up', any other value for 'connect'.
  final HostActivity activity;

  /**
   * Creates a ConnectOrSignUpClickListener for SignUpActivity or ConnectActivity.
   *
   * @param activity SignUpActivity or ConnectActivity that hosts this listener
   * @param mode 0 for SignUpActivity, any other value for ConnectActivity
   */
  public ConnectOrSignUpClickListener(HostActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    HostActivity hostActivity = this.activity;
    // hostActivity must match the mode, or the cast throws ClassCastException.
    if (mode != 0) {
      ConnectActivity connectActivity = (ConnectActivity) hostActivity;
      connectActivity.finish();
    } else {
      SignUpActivity signUpActivity = (SignUpActivity) hostActivity;
      signUpActivity.finish();
    }
  }
}
