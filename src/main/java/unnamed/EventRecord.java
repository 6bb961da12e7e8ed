/*
 * Declares a large message that aggregates nested records, among them CountedRecord, ConfigEntry2,
 * EmptyBox and Batch, along with strings, a timestamp and several lists. It is exposed through a
 * numbered dispatch method and one registered DEFAULT_INSTANCE. The initializers and constructor
 * point every list field at ProtoLists.EMPTY. dispatch's value 3 branch passes MessageInfo an
 * array that references EventMember, Payload and BareMessage.
 */
package unnamed;

public final class EventRecord extends ProtoMessageBase implements LiteMessageOrBuilder {
    @SuppressWarnings({"unused", "nullness"})
    private static volatile MessageParser PARSER;

    public static final EventRecord DEFAULT_INSTANCE = new EventRecord();
    static {
        ProtoMessageBase.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public EventConfig configEntryPlaceholderUnused;
    public int flags;
    public long timestamp;
    /**
     * category and name start as the empty string, so neither is null on a fresh instance.
     */
    public String category = "";
    public String name = "";
    public EventSection section;
    public EventSegment segment;
    public EventEntry entry;
    public EventState state;
    public Request origin;
    public CountedRecord countedRecord;
    public EventBlock block;
    public EventGroup group;
    public EventLink link;
    public EventMark mark;
    public EventNote note;
    public ProtoList labels = ProtoLists.EMPTY;
    public ProtoList firstList;
    public EventTag tags;
    public ProtoList secondList;
    public ProtoList thirdList;
    public EventUnit unit;
    public ConfigEntry2 configEntry;
    public EventDelta delta;
    public EventLayer layer;
    public EventSpan span;
    private EmptyBox eventSource;
    private Batch eventTarget;
    private byte memoizedIsInitialized = 2;
    /**
     * firstList, secondList and thirdList are assigned here rather than at declaration. All three
     * end up sharing the one ProtoLists.EMPTY object with labels.
     */
    private EventRecord() {
        ProtoLists empty = ProtoLists.EMPTY;
        firstList = empty;
        secondList = empty;
        thirdList = empty;
    }

    // Runtime dispatch: value selects the requested operation.
    @Override
    public final Object dispatch(
            final int value,
            Object fn) {

        Object[] objects;

        // value - 1 selects the request. Value 1 reports memoizedIsInitialized, 4 builds a new
        // EventRecord, 5 a MessageBuilder through its no-argument constructor, 6 returns
        // DEFAULT_INSTANCE and 7 the parser.
        switch (value - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "",
                        "", "",
                        EventMember.class, "",
                        Payload.class, "",
                        BareMessage.class, "",};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new EventRecord();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (EventRecord.class) {
                        if (PARSER == null) {
                            PARSER = new InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Example: dispatch(2, null) stores 0, so dispatch(1, null) then returns 0 instead
                // of the starting 2.
                memoizedIsInitialized = fn == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
