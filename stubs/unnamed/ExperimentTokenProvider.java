// Stand-in for phenotype's provider of experiment tokens for logged events.
package unnamed;

public class ExperimentTokenProvider {
}
