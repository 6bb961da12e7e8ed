// Stand-in for the libraries' holder of one value, read as the field or through value().
package unnamed;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
