// Stand-in for the data-store library's initializer context: the store being initialized.
package unnamed;

public final class StoreContext {
  public final DataStore store;

  public StoreContext(DataStore store) {
    this.store = store;
  }
}
