package unnamed;

/** A metric service contributed to the set the metrics startup task starts. */
public interface Contribution {
}
