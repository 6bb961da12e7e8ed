/*
 * Immutable pair of an ExperimentTokens value and the config package name it came from. It is used
 * as a set element and map value when tokens are gathered per logged event. Equality and hashing
 * cover both fields, so two pairs match only when token and package name both match.
 */
package unnamed;

public final class ExperimentTokenData {
    
    public final ExperimentTokens experimentToken;
    public final String configPackageName;

    public ExperimentTokenData(ExperimentTokens experimentToken, String configPackageName) {
        this.experimentToken = experimentToken;
        this.configPackageName = configPackageName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExperimentTokenData)) return false;
        ExperimentTokenData other = (ExperimentTokenData) obj;

        return java.util.Objects.equals(experimentToken, other.experimentToken) &&
               java.util.Objects.equals(configPackageName, other.configPackageName);
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, in the 31*a+b form, so equal pairs
        // hash alike. For example, hashes 2 and 5 give 2*31+5 = 67.
        return (experimentToken.hashCode() * 31) + configPackageName.hashCode();
    }

    public final String toString() {
        return "ExperimentTokenData(experimentToken=" + experimentToken +
               ", configPackageName=" + configPackageName + ")";
    }
}
