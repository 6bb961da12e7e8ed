// Stand-in for the AndroidX back stack record: a fragment transaction bound to the manager that runs it.
package unnamed;

public final class BackStackRecord extends FragmentTransaction {
  public final FragmentManager manager;

  public BackStackRecord(FragmentManager manager) {
    this.manager = manager;
  }

  @Override
  FragmentManager manager() {
    return manager;
  }

  @Override
  public void commit() {
    manager.enqueue(this);
  }
}
