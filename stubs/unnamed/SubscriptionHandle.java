// Stand-in for the maker's crash monitoring subscription handed to the crash controller.
package unnamed;

public interface SubscriptionHandle extends ReportRecorder {}
