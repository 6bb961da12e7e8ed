// Stand-in for Play services auth's contextual events; no event is raised here, so it names none.
package unnamed;

public enum ContextualEvent {
}
