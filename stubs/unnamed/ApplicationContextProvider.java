// Stand-in for the injection library's provider of the application context.
package unnamed;

import android.content.Context;

public interface ApplicationContextProvider extends ProviderHolder {
    @Override
    Context get();
}
