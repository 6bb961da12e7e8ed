// Stand-in for phenotype's key of a flag override: config package and package.
package unnamed;

public final class KeyBuilder {
    private KeyBuilder() {}

    public static String build(String configPackage, String packageName) {
        return configPackage + "#" + packageName;
    }
}
