package unnamed;

/** Entry point of the application component that starts building a service's component. */
public interface SubcomponentSource {
    ServiceComponentBuilder subcomponentFactory();
}
