// Stand-in for the view information a draw-state listener hears about when a view is added or removed; nothing reads a member of it.
package unnamed;

public class ViewDetail {}
