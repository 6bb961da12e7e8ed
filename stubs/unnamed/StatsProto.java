// Stand-in for a health-stats metric message: measurements, timers and lists.
package unnamed;

public final class StatsProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final StatsProto DEFAULT_INSTANCE = new StatsProto();
  public int bitField0;
  public int bitField1;
  public long measurement1;
  public long measurement2;
  public long measurement3;
  public long measurement4;
  public TimerProto timer1;
  public long measurement5;
  public long measurement6;
  public long measurement7;
  public long measurement8;
  public long measurement9;
  public long measurement10;
  public long measurement11;
  public long measurement12;
  public long measurement13;
  public long measurement14;
  public long measurement15;
  public long measurement16;
  public long measurement17;
  public long measurement18;
  public TimerProto timer2;
  public long measurement19;
  public TimerProto timer3;
  public TimerProto timer4;
  public TimerProto timer5;
  public TimerProto timer6;
  public TimerProto timer7;
  public TimerProto timer8;
  public TimerProto timer9;
  public TimerProto timer10;
  public TimerProto timer11;
  public TimerProto timer12;
  public TimerProto timer13;
  public TimerProto timer14;
  public TimerProto timer15;
  public long measurement20;
  public long measurement21;
  public long measurement22;
  public long measurement23;
  public long measurement24;
  public long measurement25;
  public long measurement26;
  public long measurement27;
  public long measurement28;
  public long measurement29;
  public long measurement30;
  public long measurement31;
  public long measurement32;
  public long measurement33;
  public long measurement34;
  public TimerProto timer16;
  public long measurement35;
  public long measurement36;
  public long measurement37;
  public ProtoList timerList1 = ProtoArrayList.EMPTY;
  public ProtoList timerList2 = ProtoArrayList.EMPTY;
  public ProtoList timerList3 = ProtoArrayList.EMPTY;
  public ProtoList timerList4 = ProtoArrayList.EMPTY;
  public ProtoList timerList5 = ProtoArrayList.EMPTY;
  public ProtoList timerList6 = ProtoArrayList.EMPTY;
  public ProtoList timerList7 = ProtoArrayList.EMPTY;
  public ProtoList extraList = ProtoArrayList.EMPTY;
  public ProtoList entryList = ProtoArrayList.EMPTY;
  public ProtoList mapEntryList = ProtoArrayList.EMPTY;

  static {
    registerDefaultInstance(StatsProto.class, DEFAULT_INSTANCE);
  }

  private StatsProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 3) {
      return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {TimerProto.class});
    }
    return super.dynamicMethod(method, arg);
  }

  public static void setMeasurement1(StatsProto message, long value) {
    message.measurement1 = value;
    message.bitField0 |= 1;
  }

  public static void setMeasurement2(StatsProto message, long value) {
    message.measurement2 = value;
    message.bitField0 |= 2;
  }

  public static void setMeasurement3(StatsProto message, long value) {
    message.measurement3 = value;
    message.bitField0 |= 4;
  }

  public static void setMeasurement4(StatsProto message, long value) {
    message.measurement4 = value;
    message.bitField0 |= 8;
  }

  public static void setTimer1(StatsProto message, TimerProto value) {
    message.timer1 = value;
    message.bitField0 |= 16;
  }

  public static void setMeasurement5(StatsProto message, long value) {
    message.measurement5 = value;
    message.bitField0 |= 32;
  }

  public static void setMeasurement6(StatsProto message, long value) {
    message.measurement6 = value;
    message.bitField0 |= 64;
  }

  public static void setMeasurement7(StatsProto message, long value) {
    message.measurement7 = value;
    message.bitField0 |= 128;
  }

  public static void setMeasurement8(StatsProto message, long value) {
    message.measurement8 = value;
    message.bitField0 |= 256;
  }

  public static void setMeasurement9(StatsProto message, long value) {
    message.measurement9 = value;
    message.bitField0 |= 512;
  }

  public static void setMeasurement10(StatsProto message, long value) {
    message.measurement10 = value;
    message.bitField0 |= 1024;
  }

  public static void setMeasurement11(StatsProto message, long value) {
    message.measurement11 = value;
    message.bitField0 |= 2048;
  }

  public static void setMeasurement12(StatsProto message, long value) {
    message.measurement12 = value;
    message.bitField0 |= 4096;
  }

  public static void setMeasurement13(StatsProto message, long value) {
    message.measurement13 = value;
    message.bitField0 |= 8192;
  }

  public static void setMeasurement14(StatsProto message, long value) {
    message.measurement14 = value;
    message.bitField0 |= 16384;
  }

  public static void setMeasurement15(StatsProto message, long value) {
    message.measurement15 = value;
    message.bitField0 |= 32768;
  }

  public static void setMeasurement16(StatsProto message, long value) {
    message.measurement16 = value;
    message.bitField0 |= 65536;
  }

  public static void setMeasurement17(StatsProto message, long value) {
    message.measurement17 = value;
    message.bitField0 |= 131072;
  }

  public static void setMeasurement18(StatsProto message, long value) {
    message.measurement18 = value;
    message.bitField0 |= 262144;
  }

  public static void setTimer2(StatsProto message, TimerProto value) {
    message.timer2 = value;
    message.bitField0 |= 524288;
  }

  public static void setMeasurement19(StatsProto message, long value) {
    message.measurement19 = value;
    message.bitField0 |= 1048576;
  }

  public static void setTimer3(StatsProto message, TimerProto value) {
    message.timer3 = value;
    message.bitField0 |= 2097152;
  }

  public static void setTimer4(StatsProto message, TimerProto value) {
    message.timer4 = value;
    message.bitField0 |= 4194304;
  }

  public static void setTimer5(StatsProto message, TimerProto value) {
    message.timer5 = value;
    message.bitField0 |= 8388608;
  }

  public static void setTimer6(StatsProto message, TimerProto value) {
    message.timer6 = value;
    message.bitField0 |= 16777216;
  }

  public static void setTimer7(StatsProto message, TimerProto value) {
    message.timer7 = value;
    message.bitField0 |= 33554432;
  }

  public static void setTimer8(StatsProto message, TimerProto value) {
    message.timer8 = value;
    message.bitField0 |= 67108864;
  }

  public static void setTimer9(StatsProto message, TimerProto value) {
    message.timer9 = value;
    message.bitField0 |= 134217728;
  }

  public static void setTimer10(StatsProto message, TimerProto value) {
    message.timer10 = value;
    message.bitField0 |= 268435456;
  }

  public static void setTimer11(StatsProto message, TimerProto value) {
    message.timer11 = value;
    message.bitField0 |= 536870912;
  }

  public static void setTimer12(StatsProto message, TimerProto value) {
    message.timer12 = value;
    message.bitField0 |= 1073741824;
  }

  public static void setTimer13(StatsProto message, TimerProto value) {
    message.timer13 = value;
    message.bitField0 |= Integer.MIN_VALUE;
  }

  public static void setTimer14(StatsProto message, TimerProto value) {
    message.timer14 = value;
    message.bitField1 |= 1;
  }

  public static void setTimer15(StatsProto message, TimerProto value) {
    message.timer15 = value;
    message.bitField1 |= 2;
  }

  public static void setMeasurement20(StatsProto message, long value) {
    message.measurement20 = value;
    message.bitField1 |= 4;
  }

  public static void setMeasurement21(StatsProto message, long value) {
    message.measurement21 = value;
    message.bitField1 |= 8;
  }

  public static void setMeasurement22(StatsProto message, long value) {
    message.measurement22 = value;
    message.bitField1 |= 16;
  }

  public static void setMeasurement23(StatsProto message, long value) {
    message.measurement23 = value;
    message.bitField1 |= 32;
  }

  public static void setMeasurement24(StatsProto message, long value) {
    message.measurement24 = value;
    message.bitField1 |= 64;
  }

  public static void setMeasurement25(StatsProto message, long value) {
    message.measurement25 = value;
    message.bitField1 |= 128;
  }

  public static void setMeasurement26(StatsProto message, long value) {
    message.measurement26 = value;
    message.bitField1 |= 256;
  }

  public static void setMeasurement27(StatsProto message, long value) {
    message.measurement27 = value;
    message.bitField1 |= 512;
  }

  public static void setMeasurement28(StatsProto message, long value) {
    message.measurement28 = value;
    message.bitField1 |= 1024;
  }

  public static void setMeasurement29(StatsProto message, long value) {
    message.measurement29 = value;
    message.bitField1 |= 2048;
  }

  public static void setMeasurement30(StatsProto message, long value) {
    message.measurement30 = value;
    message.bitField1 |= 4096;
  }

  public static void setMeasurement31(StatsProto message, long value) {
    message.measurement31 = value;
    message.bitField1 |= 8192;
  }

  public static void setMeasurement32(StatsProto message, long value) {
    message.measurement32 = value;
    message.bitField1 |= 16384;
  }

  public static void setMeasurement33(StatsProto message, long value) {
    message.measurement33 = value;
    message.bitField1 |= 32768;
  }

  public static void setMeasurement34(StatsProto message, long value) {
    message.measurement34 = value;
    message.bitField1 |= 65536;
  }

  public static void setTimer16(StatsProto message, TimerProto value) {
    message.timer16 = value;
    message.bitField1 |= 131072;
  }

  public static void setMeasurement35(StatsProto message, long value) {
    message.measurement35 = value;
    message.bitField1 |= 262144;
  }

  public static void setMeasurement36(StatsProto message, long value) {
    message.measurement36 = value;
    message.bitField1 |= 524288;
  }

  public static void setMeasurement37(StatsProto message, long value) {
    message.measurement37 = value;
    message.bitField1 |= 1048576;
  }
}
