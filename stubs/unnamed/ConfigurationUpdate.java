// Stand-in for phenotype's configuration request: a config package, the app version and the flag names it registers.
package unnamed;

public final class ConfigurationUpdate {
    public final String packageName;
    public final int version;
    public final String[] flagNames;

    public ConfigurationUpdate(String packageName, int version, String[] flagNames) {
        this.packageName = packageName;
        this.version = version;
        this.flagNames = flagNames;
    }
}
