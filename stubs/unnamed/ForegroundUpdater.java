// Stand-in for the background-work library's interface that moves a worker to the foreground.
package unnamed;

public interface ForegroundUpdater {
}
