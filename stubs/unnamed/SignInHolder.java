// Stand-in for Play services' holder of a sign-in result (its ValueHolder type comes from the base helpers).
package unnamed;

public final class SignInHolder {
    public ValueHolder result;
}
