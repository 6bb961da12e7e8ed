/*
 * Scores a history by running features from FeatureExtractor through every tree of a random
 * forest. It then turns the mean leaf value into a percentage where lower leaf values give higher
 * scores.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public final class RandomForestScorer implements Scorer {
    private List<Joiner> trees = new ArrayList();

    public RandomForestScorer(RandomForestModel model) {
        Iterator it = model.trees.iterator();
        while (it.hasNext()) {
            // Each DecisionTree is wrapped once at construction, and the model is not read again
            // after that.
            this.trees.add(new Joiner((Object) (DecisionTree) it.next(), (short[]) null));
        }
    }

    @Override
    public final double score(Deque history) {
        double sum = 0.0d;
        double[] f = FeatureExtractor.extract(history);
        for (Joiner tree : this.trees) {
            DecisionTree decisionTree = (DecisionTree) tree.instance;
            // Node 0 of each tree's list is the root.
            ScorerConfig myTree = (ScorerConfig) ((List) decisionTree.trees).get(0);
            // A leftChild of -1 marks a leaf. A feature less than or equal to the threshold goes
            // left, and a greater one goes right. A NaN feature fails the comparison and also goes
            // right.
            while (myTree.leftChild != -1) {
                if (f[myTree.featureIndex] <= myTree.threshold) {
                    myTree = (ScorerConfig) ((List) decisionTree.trees).get(myTree.leftChild);
                } else {
                    myTree = (ScorerConfig) ((List) decisionTree.trees).get(myTree.rightChild);
                }
            }
            sum += myTree.leafValue;
        }
        // For example, leaves 0.2 and 0.4 give a mean of 0.3 and a score of 70. With no trees, 0
        // divided by 0 yields NaN, and the score is NaN.
        return (1.0d - (sum / ((double) this.trees.size()))) * 100.0d;
    }
}
