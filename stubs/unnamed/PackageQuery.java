// Stand-in for Play services' certificate query for one package, sent to its certificate module.
package unnamed;

import android.os.IBinder;

public final class PackageQuery {
    public final String packageName;
    public final boolean lenient;
    public final boolean allowTestKeys;
    public final IBinder context;
    public final boolean ignoreTestKeysOverride;
    public final boolean includeHashesInErrorMessage;

    public PackageQuery(String packageName, boolean lenient, boolean allowTestKeys, IBinder context,
            boolean ignoreTestKeysOverride, boolean includeHashesInErrorMessage) {
        this.packageName = packageName;
        this.lenient = lenient;
        this.allowTestKeys = allowTestKeys;
        this.context = context;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.includeHashesInErrorMessage = includeHashesInErrorMessage;
    }
}
