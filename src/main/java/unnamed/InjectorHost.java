package unnamed;

/** Marks the application component as the injector of the app's entry points. */
public interface InjectorHost {
}
