/*
 * A protobuf-lite style message whose trees list holds the ScorerConfig nodes of one decision
 * tree, which RandomForestScorer walks from index 0.
 */
package unnamed;

public final class DecisionTree extends ProtoMessageBase implements LiteMessageOrBuilder {
    private static volatile MessageParser PARSER;
    public static final DecisionTree DEFAULT_INSTANCE = new DecisionTree();
    /**
     * Starts as the shared empty list. Each entry is a ScorerConfig node, and child indexes stored
     * in the nodes point back into this same list.
     */
    public ProtoList trees = ProtoLists.EMPTY;

    private DecisionTree() {
    }

    @Override
    public final Object dispatch(int m, Object p) {
        // Chooses the result from m minus one: 0 gives the byte 1, 2 gives schema info naming
        // ScorerConfig, 3 a new instance, 4 a builder, 5 the shared default and 6 the parser. Any
        // other value runs throw null, which raises NullPointerException.
        switch (m - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ScorerConfig.class});
            case 3:
                return new DecisionTree();
            case 4:
                return new ProtoBuilder((int[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile field builds the parser at most once,
                // even when threads race here.
                if (parser == null) {
                    synchronized (DecisionTree.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // Runs at class initialization, so the default instance is registered before any parse
        // through this class.
        ProtoMessageBase.registerDefaultInstance(DecisionTree.class, DEFAULT_INSTANCE);
    }
}
