// Stand-in for Play services' DynamiteModule.LoadingException: a Play services module could not be loaded.
package unnamed;

public final class ModuleLoadException extends Exception {
    public ModuleLoadException(String message) {
        super(message);
    }
}
