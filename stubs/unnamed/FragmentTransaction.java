// Stand-in for the AndroidX fragment transaction: a list of add (1) and replace (2) operations run together.
package unnamed;

import java.util.ArrayList;

public abstract class FragmentTransaction {
  public boolean allowAddToBackStack = true;
  public boolean addToBackStack;
  public String name;
  private final ArrayList<Op> ops = new ArrayList<>();

  private static final class Op {
    final int cmd;
    final int containerId;
    final Fragment fragment;
    ArrayList<Fragment> replaced = new ArrayList<>();

    Op(int cmd, int containerId, Fragment fragment) {
      this.cmd = cmd;
      this.containerId = containerId;
      this.fragment = fragment;
    }
  }

  abstract FragmentManager manager();

  public abstract void commit();

  public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
    ops.add(new Op(opcmd, containerViewId, fragment));
  }

  /** Makes the transaction one that runs at once and never goes on the back stack. */
  public void prepareCommit() {
    if (addToBackStack) {
      throw new IllegalStateException("This transaction is already being added to the back stack");
    }
    allowAddToBackStack = false;
  }

  void run() {
    FragmentManager manager = manager();
    for (Op op : ops) {
      if (op.cmd == 2) {
        op.replaced = manager.inContainer(op.containerId);
        for (Fragment old : op.replaced) {
          manager.remove(old, !addToBackStack);
        }
      }
      manager.add(op.fragment, op.containerId);
    }
  }

  /** Reverses the operations, last first: each added fragment leaves and the ones it replaced come back. */
  void undo() {
    FragmentManager manager = manager();
    for (int i = ops.size() - 1; i >= 0; i--) {
      Op op = ops.get(i);
      manager.remove(op.fragment, true);
      for (Fragment old : op.replaced) {
        manager.add(old, op.containerId);
      }
    }
  }
}
