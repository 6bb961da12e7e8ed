// Stand-in for the injection library's component-manager holder interface under another build's name.
package unnamed;

public interface civ extends GeneratedComponentManager {
}
