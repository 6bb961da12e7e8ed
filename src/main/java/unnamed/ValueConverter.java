/*
 * Converts a stored flag value according to kind. Kinds 0 and 1 apply the delegate Transformer to
 * raw bytes or to Base64-decoded text. Kinds 2, 3 and any other kind cast to the delegate Class. A
 * wrong type makes Class.cast throw ClassCastException.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;

public final class ValueConverter implements Transformer {
    private final int kind;
    public final Object delegate;

    @Override
    public final Object apply(Object v) {
        switch (kind) {
            case 0:
                return ((Transformer)delegate).apply((byte[]) v);
            case 1:
                return ((Transformer)delegate).apply(Base64.decode((String)v, 3));
            case 2:
                return (Double) ((Class)delegate).cast(v);
            case 3:
                return (Boolean) ((Class)delegate).cast(v);
            default:
                return (Long) ((Class)delegate).cast(v);
        }
    }

    public ValueConverter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
