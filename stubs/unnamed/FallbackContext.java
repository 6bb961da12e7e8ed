// Stand-in for phenotype's fallback context holder object; it holds nothing here.
package unnamed;

public final class FallbackContext {
}
