// Stand-in for phenotype's factory of the direct config reader.
package unnamed;

import android.content.Context;

public final class ConfigReaderFactory {
    private ConfigReaderFactory() {}

    public static ConfigReader create(Context context) {
        return new ConfigReader();
    }
}
