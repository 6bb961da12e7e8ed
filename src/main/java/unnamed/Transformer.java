package unnamed;

public interface Transformer {
    Object apply(Object object);
}
