// Stand-in for the AndroidX support action bar: hands each call on to the framework action bar of the activity.
package unnamed;

public final class ActionBar {
  private final android.app.ActionBar bar;

  public ActionBar(android.app.ActionBar bar) {
    this.bar = bar;
  }

  public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public void setTitle(CharSequence title) {
    bar.setTitle(title);
  }

  public void showTitle() {
    bar.setDisplayShowTitleEnabled(true);
  }

  public void showHome() {
    bar.setDisplayShowHomeEnabled(true);
  }
}
