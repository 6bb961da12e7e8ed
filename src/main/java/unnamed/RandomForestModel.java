/*
 * A protobuf-lite style message for a whole random forest. It holds a list of DecisionTree
 * messages and a version number. It also carries two sequences, unknownFields and extensions,
 * which the loader passes to FeatureExtractor as mean and std features. Dispatch follows the same
 * operation numbering as DecisionTree, with DecisionTree as the nested element type.
 */
package unnamed;

public final class RandomForestModel extends ProtoMessageBase implements LiteMessageOrBuilder {
    private static volatile MessageParser PARSER;
    public static final RandomForestModel DEFAULT_INSTANCE = new RandomForestModel();
    private int flags;
    public ProtoList trees = ProtoLists.EMPTY;
    /**
     * The loader compares this number to pick between the bundled and the downloaded model, and
     * the higher one wins.
     */
    public int version;
    public ObjectSeq unknownFields;
    public ObjectSeq extensions;

    private RandomForestModel() {
        // Both sequences start out as the same shared empty list.
        ObjectSeq emptyList = ProtoLists.EMPTY;
        this.unknownFields = emptyList;
        this.extensions = emptyList;
    }

    @Override
    public final Object dispatch(int m, Object p) {
        switch (m - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Schema info for this message, naming DecisionTree as the class of the repeated
                // element.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DecisionTree.class, "", "", ""});
            case 3:
                return new RandomForestModel();
            case 4:
                return new ProtoBuilder((float[]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER field creates the parser at most
                // once.
                if (parser == null) {
                    synchronized (RandomForestModel.class) {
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
        ProtoMessageBase.registerDefaultInstance(RandomForestModel.class, DEFAULT_INSTANCE);
    }
}
