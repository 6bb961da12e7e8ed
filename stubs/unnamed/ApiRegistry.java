// Stand-in for Play services' API registry default.
package unnamed;

public final class ApiRegistry {
    public static final ApiState DEFAULT = new ApiState();

    private ApiRegistry() {}
}
