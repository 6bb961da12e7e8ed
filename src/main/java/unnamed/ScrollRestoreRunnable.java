package unnamed;

import android.text.Layout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.libraries.social.licenses.LicenseActivity;
import com.google.android.libraries.social.licenses.R;

/** Scrolls a license's text back to the line that holds a saved character offset. */
public final class ScrollRestoreRunnable implements Runnable {
  private final LicenseActivity activity;
  private final int offset;
  private final ScrollView scroller;

  /** The last argument tells the posted task apart where several share one class; this is the only one. */
  public ScrollRestoreRunnable(LicenseActivity activity, int offset, ScrollView scroller, int which) {
    this.activity = activity;
    this.offset = offset;
    this.scroller = scroller;
  }

  @Override
  public void run() {
    Layout layout = ((TextView) activity.findViewById(R.id.text)).getLayout();
    if (layout != null) {
      scroller.scrollTo(0, layout.getLineTop(layout.getLineForOffset(offset)));
    }
  }
}
