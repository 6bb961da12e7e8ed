// Stand-in for the injection library's application component manager under another build's name.
package unnamed;

public final class cip extends dbw {
    public cip(Supplier componentSupplier) {
        super(componentSupplier);
    }
}
