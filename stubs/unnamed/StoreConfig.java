// Stand-in for the data-store library's store configuration.
package unnamed;

public final class StoreConfig {
}
