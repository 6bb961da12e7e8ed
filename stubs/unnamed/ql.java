// Stand-in for the source object a result listener hears back about; nothing reads a member of it.
package unnamed;

public class ql {}
