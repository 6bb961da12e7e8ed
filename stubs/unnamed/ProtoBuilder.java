// Stand-in for protobuf-lite's message builder under the name the message classes create.
package unnamed;

public class ProtoBuilder extends MessageBuilder {
  public ProtoBuilder(Object... unused) {}

  // The health-stats message's list adders, which their caller reaches through this type.

  public final ProtoBuilder addAllTimerList1(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList1 = appended(stats.timerList1, values);
    return this;
  }

  public final ProtoBuilder addAllTimerList2(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList2 = appended(stats.timerList2, values);
    return this;
  }

  public final ProtoBuilder addAllTimerList3(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList3 = appended(stats.timerList3, values);
    return this;
  }

  public final ProtoBuilder addAllTimerList4(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList4 = appended(stats.timerList4, values);
    return this;
  }

  public final ProtoBuilder addAllTimerList5(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList5 = appended(stats.timerList5, values);
    return this;
  }

  public final ProtoBuilder addAllTimerList6(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList6 = appended(stats.timerList6, values);
    return this;
  }

  public final ProtoBuilder addAllTimerList7(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.timerList7 = appended(stats.timerList7, values);
    return this;
  }

  public final ProtoBuilder addAllEntryList(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.entryList = appended(stats.entryList, values);
    return this;
  }

  public final ProtoBuilder addAllMapEntryList(Iterable<?> values) {
    StatsProto stats = (StatsProto) mutableInstance();
    stats.mapEntryList = appended(stats.mapEntryList, values);
    return this;
  }
}
