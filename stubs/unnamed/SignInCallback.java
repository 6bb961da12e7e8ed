// Stand-in for Play services' sign-in result callback.
package unnamed;

public interface SignInCallback {
    void onResult(Object result);
}
