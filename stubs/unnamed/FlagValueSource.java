// Stand-in for phenotype's flag interface: the flag's current value.
package unnamed;

public interface FlagValueSource {
    Object get();
}
