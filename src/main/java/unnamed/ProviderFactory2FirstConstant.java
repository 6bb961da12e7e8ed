package unnamed;

import android.os.Looper;

/** Provides the looper the Wi-Fi scorer's callbacks run on: the main looper. */
public final class ProviderFactory2FirstConstant implements ProviderHolder {
    public static final ProviderFactory2FirstConstant INSTANCE = new ProviderFactory2FirstConstant();

    @Override
    public Looper get() {
        return Looper.getMainLooper();
    }
}
