// Stand-in for the injection library's component-manager interface in the form some services implement: getInjector() gives the component.
package unnamed;

public interface ComponentManager {
    Object getInjector();
}
