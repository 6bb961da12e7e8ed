// Stand-in for the listener of an account service call.
package unnamed;

public interface AccountListener {
}
