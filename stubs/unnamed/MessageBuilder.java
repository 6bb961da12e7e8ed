// Stand-in for protobuf-lite's message builder: edits a copy of a message and builds it.
package unnamed;

/**
 * A message's builder. The message creates it (its operation 5) and the runtime hands it the
 * default instance; callers set fields on {@link #instance} after {@link #copyOnWrite()} when the
 * instance is not mutable, and {@link #build()} freezes it.
 */
public class MessageBuilder {
  protected LiteMessage defaultInstance;
  public LiteMessage instance;

  /** The arguments only tell the generated builder constructors apart; they are not used. */
  public MessageBuilder(Object... unused) {}

  final void init(LiteMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
    setInstance(defaultInstance);
  }

  void setInstance(LiteMessage message) {
    this.instance = message;
  }

  /** Replaces the instance by a mutable copy of it. */
  public final void copyOnWrite() {
    LiteMessage copy = defaultInstance.newMutableInstance();
    copy.mergeFromMessage(instance);
    setInstance(copy);
  }

  /** Freezes the instance and returns it. */
  @SuppressWarnings("unchecked")
  public final <T extends LiteMessage> T build() {
    instance.makeImmutable();
    return LiteMessage.checkInitialized((T) instance);
  }

  /** The list with the values added: itself when it can be changed, else a copy. */
  static ProtoArrayList appended(ProtoList list, Iterable<?> values) {
    ProtoArrayList result = LiteMessage.modifiable(list);
    for (Object value : values) {
      result.add(value);
    }
    return result;
  }

  final LiteMessage mutableInstance() {
    if (!instance.isMutable()) {
      copyOnWrite();
    }
    return instance;
  }

  // The collection-basis messages' setters, which their callers reach through this type.

  public final MessageBuilder setType(int type) {
    ((EventSource) mutableInstance()).type = type;
    return this;
  }

  public final MessageBuilder setSpec(EventSpec spec) {
    ((EventSource) mutableInstance()).spec = spec;
    return this;
  }

  public final MessageBuilder setFilter(EventFilter filter) {
    ((EventSource) mutableInstance()).filter = filter;
    return this;
  }

  public final MessageBuilder addSpecType(int type) {
    EventSpec spec = (EventSpec) mutableInstance();
    spec.specTypes = LiteMessage.modifiable(spec.specTypes);
    spec.specTypes.add(type);
    return this;
  }

  public final MessageBuilder setSpecFilter(EventFilter filter) {
    ((EventSpec) mutableInstance()).filter = filter;
    return this;
  }

  public final MessageBuilder addFilterType(int type) {
    EventFilter filter = (EventFilter) mutableInstance();
    filter.filterTypes = LiteMessage.modifiable(filter.filterTypes);
    filter.filterTypes.add(type);
    return this;
  }

  public final MessageBuilder setFilterSpec(EventSpec spec) {
    ((EventFilter) mutableInstance()).spec = spec;
    return this;
  }
}
