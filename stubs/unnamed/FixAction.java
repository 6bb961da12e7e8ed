// Stand-in for the maker's AppDoctor fix: the work one fix does; true when it fixed something.
package unnamed;

public interface FixAction {
  boolean apply(FixContext context);
}
