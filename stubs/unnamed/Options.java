// Stand-in for the data-store library's store options.
package unnamed;

public final class Options {
}
