/*
 * ListMatcher that binds a StackManager and a limit. It answers each match by calling the owner's
 * popState with both lists, the stored limit and the constant 1.
 */
package unnamed;

import java.util.ArrayList;

final class ListMatcher2 implements ListMatcher {
    final int limit;
    final StackManager owner;

    public ListMatcher2(StackManager listMatcher, int limit) {
        this.owner = listMatcher;
        this.limit = limit;
    }

    @Override
    public final boolean matches(ArrayList list1, ArrayList list2) {
        return this.owner.popState(list1, list2, this.limit, 1);
    }
}
