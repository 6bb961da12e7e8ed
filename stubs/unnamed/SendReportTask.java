// Stand-in for the maker's crash send-report task: runs the controller's crash-count check and report.
package unnamed;

public final class SendReportTask implements Runnable {
  public final CrashController controller;
  public final int reason;

  public SendReportTask(CrashController controller, int reason) {
    this.controller = controller;
    this.reason = reason;
  }

  @Override
  public void run() {
    try {
      new CrashTaskRunner(controller, 0).call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
