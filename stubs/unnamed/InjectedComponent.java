// Stand-in for the injection library's marker interface of generated components under another build's name.
package unnamed;

public interface InjectedComponent {
}
