// Stand-in for the injection library's map factory seen as a provider of the whole map.
package unnamed;

import java.util.Map;

public interface MapProvider extends ProviderHolder {
    @Override
    Map get();
}
