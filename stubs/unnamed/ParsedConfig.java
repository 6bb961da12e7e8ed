// Stand-in for the pair of a config response and the config converted from it.
package unnamed;

public final class ParsedConfig {
    public final Object response;
    public final Object config;

    public ParsedConfig(Object response, Object config) {
        this.response = response;
        this.config = config;
    }
}
