// Stand-in for the injection library's component-manager holder interface (GeneratedComponentManager): generatedComponent() gives the generated component.
package unnamed;

public interface GeneratedComponentManager {
    Object generatedComponent();
}
