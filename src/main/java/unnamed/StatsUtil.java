/*
 * Static helpers that read android.os.health.HealthStats values into protocol-buffer style
 * messages and subtract one snapshot from another, plus a few small View and cache helpers. Timer
 * readings go through toTimerProto into TimerProto messages. subtractStats walks the fields of two
 * StatsProto snapshots, hands single timers to subtractTimers and repeated lists to differ
 * singletons, then asks isZeroStats whether anything positive is left. Each direct write to
 * builder.instance first checks isMutable() and calls copyOnWrite when needed, and that order must
 * be kept when fields are added. Presence of optional fields is tracked by single bits in
 * bitField0 and bitField1.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.health.HealthStats;
import android.os.health.TimerStat;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and declares no fields, so an instance carries no state and callers
 * can use the static methods directly.
 */
public class StatsUtil {

    /**
     * Each of the four constructors has an empty body: the arrays passed in are neither read nor
     * kept.
     */
    public StatsUtil(byte[] cl, char[] ct) {
    }

    public StatsUtil(char[] chars) {
    }

    public StatsUtil(short[] shorts) {
    }

    public StatsUtil() {
    }

    // Converts a bit mask of inset types into the platform WindowInsets.Type mask.
    static int insetTypeMask(int insetsTypeMask) {
        // Starts empty, so an input with no recognised bit, such as 0 or 256 alone, returns 0.
        int mask = 0;

        // i += i doubles i on each pass, so i takes the ten single-bit values 1, 2, 4 up to 512
        // and the loop ends after 512; input bits above 512 are never tested and are dropped.
        for (int i = 1; i <= 512; i += i) {
            // Bits the caller did not set are skipped before the switch, so only requested types
            // are translated.
            if ((insetsTypeMask & i) == 0) {
                continue;
            }
            int nativeType;
            // Each input bit maps to one platform type. Example: input 9 is 1 | 8, so only i = 1
            // and i = 8 reach the switch and the result is statusBars() | ime(); the platform
            // values are only combined by OR, never inspected.
            switch (i) {
                case 1:
                    nativeType = WindowInsets.Type.statusBars();
                    break;
                case 2:
                    nativeType = WindowInsets.Type.navigationBars();
                    break;
                case 4:
                    nativeType = WindowInsets.Type.captionBar();
                    break;
                case 8:
                    nativeType = WindowInsets.Type.ime();
                    break;
                case 16:
                    nativeType = WindowInsets.Type.systemGestures();
                    break;
                case 32:
                    nativeType = WindowInsets.Type.mandatorySystemGestures();
                    break;
                case 64:
                    nativeType = WindowInsets.Type.tappableElement();
                    break;
                case 128:
                    nativeType = WindowInsets.Type.displayCutout();
                    break;
                case 512:
                    nativeType = WindowInsets.Type.systemOverlays();
                    break;
                // Bit 256 has no case and lands here, so it contributes nothing; continue skips
                // the OR below, which keeps the unassigned nativeType from ever being read.
                default:
                    continue;
            }
            // Accumulates with OR, so the order of the bits does not matter and the same platform
            // type cannot be added twice.
            mask |= nativeType;
        }
        return mask;
    }

    public static void setContentVelocity(View view, float velocity) {
        // View.setFrameContentVelocity exists only on newer platform levels; where it is missing
        // the runtime throws NoSuchMethodError, a LinkageError, which is caught and ignored so the
        // call becomes a no-op instead of a crash.
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }

    public static void setViewTag(View view, ViewTag viewTag) {
        // getClass() is called only for its side effect: a null view throws NullPointerException
        // here, before any tag is written.
        view.getClass();
        // Stores the tag under the R.id.view_tag key, so it does not replace the value of the
        // plain setTag(Object); a later call with the same key overwrites the earlier tag.
        view.setTag(R.id.view_tag, viewTag);
    }

    public static long getMeasurementOrZero(HealthStats healthStats, int i) {
        // hasMeasurement guards the read, so a null snapshot and an absent key both give 0L;
        // callers cannot tell either case apart from a real reading of zero.
        return (healthStats == null || !healthStats.hasMeasurement(i)) ? 0L : healthStats.getMeasurement(i);
    }

    public static List getTimerList(HealthStats healthStats, int i) {
        // A null snapshot or absent timers key yields the shared immutable Collections.EMPTY_LIST,
        // which callers must not add to; otherwise the name-to-TimerStat map from getTimers is
        // turned into a list by TimerListDiffer.INSTANCE.convert.
        return (healthStats == null || !healthStats.hasTimers(i)) ? Collections.EMPTY_LIST : TimerListDiffer.INSTANCE.convert(healthStats.getTimers(i));
    }

    public static Map getStatsMap(HealthStats healthStats, int i) {
        // Same guard as getTimerList, but the map of nested HealthStats from getStats is returned
        // as is, without conversion; the empty fallback is the immutable Collections.EMPTY_MAP.
        return (healthStats == null || !healthStats.hasStats(i)) ? Collections.EMPTY_MAP : healthStats.getStats(i);
    }

    public static StatKey createTimerKey(String str) {
        // The builder starts from StatKey.DEFAULT_INSTANCE; only the name field and its presence
        // flag are set below.
        ProtoBuilder builder = (ProtoBuilder) StatKey.DEFAULT_INSTANCE.createBuilder();
        // Direct field writes go only to a mutable instance: copyOnWrite swaps in a writable copy
        // when builder.instance is not mutable, and the same check guards each direct field write
        // in this file.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        StatKey statKey = (StatKey) builder.instance;
        // Flag 2 in bitField0 records that name is present; it is set together with the value so
        // the two stay in step.
        statKey.bitField0 |= 2;
        statKey.name = str;
        return (StatKey) builder.build();
    }

    public static TimerProto getTimerProto(HealthStats healthStats, int i) {
        // Passes a null name, so the TimerProto carries no key; the result is null both when the
        // timer is absent and when toTimerProto finds count and time both zero.
        return (healthStats == null || !healthStats.hasTimer(i)) ? null : toTimerProto(null, healthStats.getTimer(i));
    }

    // Returns current minus previous, null when nothing changed, or current when either side is missing.
    public static TimerProto subtractTimers(TimerProto current, TimerProto previous) {
        // With either side missing there is nothing to subtract: a timer present only in current
        // is returned whole, and one present only in previous gives null because current is null.
        if (current == null || previous == null) {
            return current;
        }
        // Deltas are plain subtractions and are not clamped, so a counter that went backwards
        // gives a negative count or time. Example: current 5 counts over 900, previous 3 over 400,
        // gives count 2 and time 500.
        int countDelta = current.count - previous.count;
        long timeDelta = current.time - previous.time;
        // Null is returned only when both deltas are zero; a change in time alone, such as 3/400
        // to 3/500, still yields a message with count 0 and time 100.
        if (countDelta == 0) {
            if (timeDelta == 0) {
                return null;
            }
            countDelta = 0;
        }
        // A fresh builder is used, so no field of current other than its key is carried into the
        // result.
        ProtoBuilder builder = (ProtoBuilder) TimerProto.DEFAULT_INSTANCE.createBuilder();
        // Only the key of current is copied, and only when its flag 4 is set; the key of previous
        // is never read. A flagged but null key is replaced by StatKey.DEFAULT_INSTANCE, so null
        // is never stored.
        if ((current.bitField0 & 4) != 0) {
            StatKey statKey = current.key;
            if (statKey == null) {
                statKey = StatKey.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            TimerProto withKey = (TimerProto) builder.instance;
            statKey.getClass();
            withKey.key = statKey;
            withKey.bitField0 |= 4;
        }
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TimerProto withCount = (TimerProto) builder.instance;
        // Count and time are written with their flags 1 and 2 on every non-null result, even when
        // the count delta is 0, so the result always reports both fields as present.
        withCount.bitField0 |= 1;
        withCount.count = countDelta;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TimerProto withTime = (TimerProto) builder.instance;
        withTime.bitField0 |= 2;
        withTime.time = timeDelta;
        return (TimerProto) builder.build();
    }

    /**
     * Copies one TimerStat into a TimerProto, keyed by str when it is non-null, and returns null
     * when the reading holds nothing; timerStat must not be null because getCount is called on it
     * at once.
     */
    public static TimerProto toTimerProto(String str, TimerStat timerStat) {
        ProtoBuilder builder = (ProtoBuilder) TimerProto.DEFAULT_INSTANCE.createBuilder();
        int count = timerStat.getCount();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TimerProto withCount = (TimerProto) builder.instance;
        // Flag 1 marks count as present and flag 2 below marks time; these are the same bits
        // subtractTimers writes.
        withCount.bitField0 |= 1;
        withCount.count = count;
        long time = timerStat.getTime();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TimerProto withTime = (TimerProto) builder.instance;
        withTime.bitField0 |= 2;
        withTime.time = time;
        // A negative count is raised to 0 after both fields are set, reading back from
        // builder.instance; time is kept as reported, even if it is negative.
        if (((TimerProto) builder.instance).count < 0) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            TimerProto clamped = (TimerProto) builder.instance;
            clamped.bitField0 |= 1;
            clamped.count = 0;
        }
        // A key is built only for a non-null name, and the built StatKey is assigned directly to
        // the key field with flag 4.
        if (str != null) {
            StatKey statKey = createTimerKey(str);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            TimerProto withKey = (TimerProto) builder.instance;
            statKey.getClass();
            withKey.key = statKey;
            withKey.bitField0 |= 4;
        }
        // The emptiness test reads the pending instance before build() and after the clamp.
        // Example: count -3 and time 0 become count 0 and time 0, so null is returned; a key, if
        // set, does not count as content.
        TimerProto pending = (TimerProto) builder.instance;
        if (pending.count != 0 || pending.time != 0) {
            return (TimerProto) builder.build();
        }
        return null;
    }

    // Returns the difference between two stats snapshots, or null if it holds nothing positive.
    public static StatsProto subtractStats(StatsProto current, StatsProto previous) {
        // Same missing-side rule as subtractTimers: a null previous returns current unchanged, and
        // that message is not passed through isZeroStats, so it may hold only zero fields.
        if (current == null || previous == null) {
            return current;
        }
        // The delta starts empty; a field is set only when its difference is non-zero, so
        // unchanged fields stay absent in the result.
        ProtoBuilder builder = (ProtoBuilder) StatsProto.DEFAULT_INSTANCE.createBuilder();
        // Each scalar follows this pattern: the presence flag of current decides, the field of
        // previous is read whatever its own flag says, and negative deltas are stored too.
        // Example: measurement1 at 120 now and 100 before stores 20; 100 and 100 stores nothing.
        if ((current.bitField0 & 1) != 0) {
            long delta = current.measurement1 - previous.measurement1;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                // The setter receives builder.instance only after the mutability check above; each
                // later setter depends on the same order.
                StatsProto.setMeasurement1((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 2) != 0) {
            long delta = current.measurement2 - previous.measurement2;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement2((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 4) != 0) {
            long delta = current.measurement3 - previous.measurement3;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement3((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 8) != 0) {
            long delta = current.measurement4 - previous.measurement4;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement4((StatsProto) builder.instance, delta);
            }
        }
        // Repeated fields are diffed by differ singletons and their results appended with addAll:
        // TimerListDiffer serves the seven timer lists, while entryList and mapEntryList use
        // EntryDiffer and MapDiffer.
        ObjectDiffer objectDiffer = TimerListDiffer.INSTANCE;
        builder.addAllTimerList1(objectDiffer.diff(current.timerList1, previous.timerList1));
        builder.addAllTimerList2(TimerListDiffer.getInstance().diff(current.timerList2, previous.timerList2));
        builder.addAllTimerList3(TimerListDiffer.getInstance().diff(current.timerList3, previous.timerList3));
        builder.addAllTimerList4(TimerListDiffer.getInstance().diff(current.timerList4, previous.timerList4));
        builder.addAllTimerList5(TimerListDiffer.getInstance().diff(current.timerList5, previous.timerList5));
        builder.addAllTimerList6(TimerListDiffer.getInstance().diff(current.timerList6, previous.timerList6));
        // Single timers follow this pattern. A set presence bit with a null field becomes
        // TimerProto.DEFAULT_INSTANCE, so subtractTimers sees a present zero timer; a clear bit
        // gives null, which subtractTimers treats as missing.
        TimerProto currentTimer1 = (current.bitField0 & 16) != 0 ? current.timer1 : null;
        if (currentTimer1 == null && (current.bitField0 & 16) != 0) {
            currentTimer1 = TimerProto.DEFAULT_INSTANCE;
        }
        // Example: current has timer1 flagged with count 4 and time 80 while previous lacks flag
        // 16; previousTimer1 is null, and subtractTimers returns the timer1 of current whole.
        TimerProto previousTimer1 = (previous.bitField0 & 16) != 0 ? previous.timer1 : null;
        if (previousTimer1 == null && (previous.bitField0 & 16) != 0) {
            previousTimer1 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer1Delta = subtractTimers(currentTimer1, previousTimer1);
        // A null delta means the timer is unchanged or present only in previous, and the field is
        // left unset.
        if (timer1Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer1((StatsProto) builder.instance, timer1Delta);
        }
        // timerList7 reuses the objectDiffer local, TimerListDiffer.INSTANCE, the same object that
        // diffed timerList1.
        builder.addAllTimerList7(objectDiffer.diff(current.timerList7, previous.timerList7));
        builder.addAllEntryList(EntryDiffer.getInstance().diff(current.entryList, previous.entryList));
        builder.addAllMapEntryList(MapDiffer.getInstance().diff(current.mapEntryList, previous.mapEntryList));
        // Measurements 5 to 18 use the bitField0 flags 32 through 262144, one doubling per field;
        // a new field needs its own matching flag.
        if ((current.bitField0 & 32) != 0) {
            long delta = current.measurement5 - previous.measurement5;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement5((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 64) != 0) {
            long delta = current.measurement6 - previous.measurement6;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement6((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 128) != 0) {
            long delta = current.measurement7 - previous.measurement7;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement7((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 256) != 0) {
            long delta = current.measurement8 - previous.measurement8;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement8((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 512) != 0) {
            long delta = current.measurement9 - previous.measurement9;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement9((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 1024) != 0) {
            long delta = current.measurement10 - previous.measurement10;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement10((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 2048) != 0) {
            long delta = current.measurement11 - previous.measurement11;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement11((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 4096) != 0) {
            long delta = current.measurement12 - previous.measurement12;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement12((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 8192) != 0) {
            long delta = current.measurement13 - previous.measurement13;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement13((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 16384) != 0) {
            long delta = current.measurement14 - previous.measurement14;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement14((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 32768) != 0) {
            long delta = current.measurement15 - previous.measurement15;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement15((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 65536) != 0) {
            long delta = current.measurement16 - previous.measurement16;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement16((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 131072) != 0) {
            long delta = current.measurement17 - previous.measurement17;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement17((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField0 & 262144) != 0) {
            long delta = current.measurement18 - previous.measurement18;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement18((StatsProto) builder.instance, delta);
            }
        }
        // timer2 sits at flag 524288, between measurement18 and measurement19, so flag order in
        // bitField0 follows field order and not field type.
        TimerProto currentTimer2 = (current.bitField0 & 524288) != 0 ? current.timer2 : null;
        if (currentTimer2 == null && (current.bitField0 & 524288) != 0) {
            currentTimer2 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer2 = (previous.bitField0 & 524288) != 0 ? previous.timer2 : null;
        if (previousTimer2 == null && (previous.bitField0 & 524288) != 0) {
            previousTimer2 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer2Delta = subtractTimers(currentTimer2, previousTimer2);
        if (timer2Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer2((StatsProto) builder.instance, timer2Delta);
        }
        // measurement19 takes flag 1048576, between the flags of timer2 and timer3.
        if ((current.bitField0 & 1048576) != 0) {
            long delta = current.measurement19 - previous.measurement19;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement19((StatsProto) builder.instance, delta);
            }
        }
        // Timers 3 to 13 take the remaining bitField0 flags, from 2097152 up to Integer.MIN_VALUE.
        TimerProto currentTimer3 = (current.bitField0 & 2097152) != 0 ? current.timer3 : null;
        if (currentTimer3 == null && (current.bitField0 & 2097152) != 0) {
            currentTimer3 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer3 = (previous.bitField0 & 2097152) != 0 ? previous.timer3 : null;
        if (previousTimer3 == null && (previous.bitField0 & 2097152) != 0) {
            previousTimer3 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer3Delta = subtractTimers(currentTimer3, previousTimer3);
        if (timer3Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer3((StatsProto) builder.instance, timer3Delta);
        }
        TimerProto currentTimer4 = (current.bitField0 & 4194304) != 0 ? current.timer4 : null;
        if (currentTimer4 == null && (current.bitField0 & 4194304) != 0) {
            currentTimer4 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer4 = (previous.bitField0 & 4194304) != 0 ? previous.timer4 : null;
        if (previousTimer4 == null && (previous.bitField0 & 4194304) != 0) {
            previousTimer4 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer4Delta = subtractTimers(currentTimer4, previousTimer4);
        if (timer4Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer4((StatsProto) builder.instance, timer4Delta);
        }
        TimerProto currentTimer5 = (current.bitField0 & 8388608) != 0 ? current.timer5 : null;
        if (currentTimer5 == null && (current.bitField0 & 8388608) != 0) {
            currentTimer5 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer5 = (previous.bitField0 & 8388608) != 0 ? previous.timer5 : null;
        if (previousTimer5 == null && (previous.bitField0 & 8388608) != 0) {
            previousTimer5 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer5Delta = subtractTimers(currentTimer5, previousTimer5);
        if (timer5Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer5((StatsProto) builder.instance, timer5Delta);
        }
        TimerProto currentTimer6 = (current.bitField0 & 16777216) != 0 ? current.timer6 : null;
        if (currentTimer6 == null && (current.bitField0 & 16777216) != 0) {
            currentTimer6 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer6 = (previous.bitField0 & 16777216) != 0 ? previous.timer6 : null;
        if (previousTimer6 == null && (previous.bitField0 & 16777216) != 0) {
            previousTimer6 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer6Delta = subtractTimers(currentTimer6, previousTimer6);
        if (timer6Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer6((StatsProto) builder.instance, timer6Delta);
        }
        TimerProto currentTimer7 = (current.bitField0 & 33554432) != 0 ? current.timer7 : null;
        if (currentTimer7 == null && (current.bitField0 & 33554432) != 0) {
            currentTimer7 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer7 = (previous.bitField0 & 33554432) != 0 ? previous.timer7 : null;
        if (previousTimer7 == null && (previous.bitField0 & 33554432) != 0) {
            previousTimer7 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer7Delta = subtractTimers(currentTimer7, previousTimer7);
        if (timer7Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer7((StatsProto) builder.instance, timer7Delta);
        }
        TimerProto currentTimer8 = (current.bitField0 & 67108864) != 0 ? current.timer8 : null;
        if (currentTimer8 == null && (current.bitField0 & 67108864) != 0) {
            currentTimer8 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer8 = (previous.bitField0 & 67108864) != 0 ? previous.timer8 : null;
        if (previousTimer8 == null && (previous.bitField0 & 67108864) != 0) {
            previousTimer8 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer8Delta = subtractTimers(currentTimer8, previousTimer8);
        if (timer8Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer8((StatsProto) builder.instance, timer8Delta);
        }
        TimerProto currentTimer9 = (current.bitField0 & 134217728) != 0 ? current.timer9 : null;
        if (currentTimer9 == null && (current.bitField0 & 134217728) != 0) {
            currentTimer9 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer9 = (previous.bitField0 & 134217728) != 0 ? previous.timer9 : null;
        if (previousTimer9 == null && (previous.bitField0 & 134217728) != 0) {
            previousTimer9 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer9Delta = subtractTimers(currentTimer9, previousTimer9);
        if (timer9Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer9((StatsProto) builder.instance, timer9Delta);
        }
        TimerProto currentTimer10 = (current.bitField0 & 268435456) != 0 ? current.timer10 : null;
        if (currentTimer10 == null && (current.bitField0 & 268435456) != 0) {
            currentTimer10 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer10 = (previous.bitField0 & 268435456) != 0 ? previous.timer10 : null;
        if (previousTimer10 == null && (previous.bitField0 & 268435456) != 0) {
            previousTimer10 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer10Delta = subtractTimers(currentTimer10, previousTimer10);
        if (timer10Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer10((StatsProto) builder.instance, timer10Delta);
        }
        TimerProto currentTimer11 = (current.bitField0 & 536870912) != 0 ? current.timer11 : null;
        if (currentTimer11 == null && (current.bitField0 & 536870912) != 0) {
            currentTimer11 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer11 = (previous.bitField0 & 536870912) != 0 ? previous.timer11 : null;
        if (previousTimer11 == null && (previous.bitField0 & 536870912) != 0) {
            previousTimer11 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer11Delta = subtractTimers(currentTimer11, previousTimer11);
        if (timer11Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer11((StatsProto) builder.instance, timer11Delta);
        }
        TimerProto currentTimer12 = (current.bitField0 & 1073741824) != 0 ? current.timer12 : null;
        if (currentTimer12 == null && (current.bitField0 & 1073741824) != 0) {
            currentTimer12 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer12 = (previous.bitField0 & 1073741824) != 0 ? previous.timer12 : null;
        if (previousTimer12 == null && (previous.bitField0 & 1073741824) != 0) {
            previousTimer12 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer12Delta = subtractTimers(currentTimer12, previousTimer12);
        if (timer12Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer12((StatsProto) builder.instance, timer12Delta);
        }
        // Integer.MIN_VALUE is the single top bit of the int, so this is the last of the 32 flags
        // of bitField0, and & tests it like any other bit; later fields move to bitField1.
        TimerProto currentTimer13 = (current.bitField0 & Integer.MIN_VALUE) != 0 ? current.timer13 : null;
        if (currentTimer13 == null && (current.bitField0 & Integer.MIN_VALUE) != 0) {
            currentTimer13 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer13 = (previous.bitField0 & Integer.MIN_VALUE) != 0 ? previous.timer13 : null;
        if (previousTimer13 == null && (previous.bitField0 & Integer.MIN_VALUE) != 0) {
            previousTimer13 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer13Delta = subtractTimers(currentTimer13, previousTimer13);
        if (timer13Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer13((StatsProto) builder.instance, timer13Delta);
        }
        // From here presence is read from bitField1, starting again at 1: timers 14 and 15 use
        // flags 1 and 2, and measurements 20 to 34 use 4 through 65536.
        TimerProto currentTimer14 = (current.bitField1 & 1) != 0 ? current.timer14 : null;
        if (currentTimer14 == null && (current.bitField1 & 1) != 0) {
            currentTimer14 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer14 = (previous.bitField1 & 1) != 0 ? previous.timer14 : null;
        if (previousTimer14 == null && (previous.bitField1 & 1) != 0) {
            previousTimer14 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer14Delta = subtractTimers(currentTimer14, previousTimer14);
        if (timer14Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer14((StatsProto) builder.instance, timer14Delta);
        }
        TimerProto currentTimer15 = (current.bitField1 & 2) != 0 ? current.timer15 : null;
        if (currentTimer15 == null && (current.bitField1 & 2) != 0) {
            currentTimer15 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer15 = (previous.bitField1 & 2) != 0 ? previous.timer15 : null;
        if (previousTimer15 == null && (previous.bitField1 & 2) != 0) {
            previousTimer15 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer15Delta = subtractTimers(currentTimer15, previousTimer15);
        if (timer15Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer15((StatsProto) builder.instance, timer15Delta);
        }
        if ((current.bitField1 & 4) != 0) {
            long delta = current.measurement20 - previous.measurement20;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement20((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 8) != 0) {
            long delta = current.measurement21 - previous.measurement21;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement21((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 16) != 0) {
            long delta = current.measurement22 - previous.measurement22;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement22((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 32) != 0) {
            long delta = current.measurement23 - previous.measurement23;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement23((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 64) != 0) {
            long delta = current.measurement24 - previous.measurement24;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement24((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 128) != 0) {
            long delta = current.measurement25 - previous.measurement25;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement25((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 256) != 0) {
            long delta = current.measurement26 - previous.measurement26;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement26((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 512) != 0) {
            long delta = current.measurement27 - previous.measurement27;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement27((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 1024) != 0) {
            long delta = current.measurement28 - previous.measurement28;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement28((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 2048) != 0) {
            long delta = current.measurement29 - previous.measurement29;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement29((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 4096) != 0) {
            long delta = current.measurement30 - previous.measurement30;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement30((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 8192) != 0) {
            long delta = current.measurement31 - previous.measurement31;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement31((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 16384) != 0) {
            long delta = current.measurement32 - previous.measurement32;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement32((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 32768) != 0) {
            long delta = current.measurement33 - previous.measurement33;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement33((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 65536) != 0) {
            long delta = current.measurement34 - previous.measurement34;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement34((StatsProto) builder.instance, delta);
            }
        }
        // timer16 uses bitField1 flag 131072 and measurements 35 to 37 the next three flags;
        // isZeroStats tests the same timer bits.
        TimerProto currentTimer16 = (current.bitField1 & 131072) != 0 ? current.timer16 : null;
        if (currentTimer16 == null && (current.bitField1 & 131072) != 0) {
            currentTimer16 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto previousTimer16 = (previous.bitField1 & 131072) != 0 ? previous.timer16 : null;
        if (previousTimer16 == null && (previous.bitField1 & 131072) != 0) {
            previousTimer16 = TimerProto.DEFAULT_INSTANCE;
        }
        TimerProto timer16Delta = subtractTimers(currentTimer16, previousTimer16);
        if (timer16Delta != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StatsProto.setTimer16((StatsProto) builder.instance, timer16Delta);
        }
        if ((current.bitField1 & 262144) != 0) {
            long delta = current.measurement35 - previous.measurement35;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement35((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 524288) != 0) {
            long delta = current.measurement36 - previous.measurement36;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement36((StatsProto) builder.instance, delta);
            }
        }
        if ((current.bitField1 & 1048576) != 0) {
            long delta = current.measurement37 - previous.measurement37;
            if (delta != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                StatsProto.setMeasurement37((StatsProto) builder.instance, delta);
            }
        }
        // Negative scalar deltas do not count as content: if measurement1 fell from 100 to 80 and
        // nothing else changed, the built delta holds -20, isZeroStats treats it as zero, and null
        // is returned.
        StatsProto result = (StatsProto) builder.build();
        return isZeroStats(result) ? null : result;
    }

    public static boolean isEmptyEventLists(EventLists eventLists) {
        // Null counts as empty; otherwise both lists must have no elements.
        if (eventLists == null) {
            return true;
        }
        return eventLists.firstList.size() == 0 && eventLists.secondList.size() == 0;
    }

    public static boolean isEmptyCounters(CounterStats counterStats) {
        if (counterStats == null) {
            return true;
        }
        // Null counts as empty; a counter makes the stats non-empty only when positive, so six
        // values such as -2 and five zeros still count as empty.
        return counterStats.counter1 <= 0 && counterStats.counter2 <= 0 && counterStats.counter3 <= 0 && counterStats.counter4 <= 0 && counterStats.counter5 <= 0 && counterStats.counter6 <= 0;
    }

    public static boolean isEmptyLongPair(LongPairStats longPairStats) {
        if (longPairStats == null) {
            return true;
        }
        // Same rule for two values: first 0 and second -5 is empty, while first 1 is not.
        return longPairStats.first <= 0 && longPairStats.second <= 0;
    }

    /**
     * Null counts as zero. A scalar measurement makes the snapshot non-zero only when it is
     * positive. Any non-empty list, including extraList, or any single timer makes it non-zero.
     */
    static boolean isZeroStats(StatsProto statsProto) {
        // Scalars are tested on their values, not their presence flags, while timers are tested on
        // their flags only: a timer flagged present with count 0 and time 0 still makes the
        // snapshot non-zero. The two masks hold the bits of timer1 to timer13 in bitField0 and of
        // timer14, timer15 and timer16 in bitField1, the same bits subtractStats tests.
        return statsProto == null || (statsProto.measurement1 <= 0 && statsProto.measurement2 <= 0 && statsProto.measurement3 <= 0 && statsProto.measurement4 <= 0 && statsProto.timerList1.size() == 0 && statsProto.timerList2.size() == 0 && statsProto.timerList3.size() == 0 && statsProto.timerList4.size() == 0 && statsProto.timerList5.size() == 0 && statsProto.timerList6.size() == 0 && statsProto.timerList7.size() == 0 && statsProto.extraList.size() == 0 && statsProto.entryList.size() == 0 && statsProto.mapEntryList.size() == 0 && statsProto.measurement5 <= 0 && statsProto.measurement6 <= 0 && statsProto.measurement7 <= 0 && statsProto.measurement8 <= 0 && statsProto.measurement9 <= 0 && statsProto.measurement10 <= 0 && statsProto.measurement11 <= 0 && statsProto.measurement12 <= 0 && statsProto.measurement13 <= 0 && statsProto.measurement14 <= 0 && statsProto.measurement15 <= 0 && statsProto.measurement16 <= 0 && statsProto.measurement17 <= 0 && statsProto.measurement18 <= 0 && statsProto.measurement19 <= 0 && statsProto.measurement20 <= 0 && statsProto.measurement21 <= 0 && statsProto.measurement22 <= 0 && statsProto.measurement23 <= 0 && statsProto.measurement24 <= 0 && statsProto.measurement25 <= 0 && statsProto.measurement26 <= 0 && statsProto.measurement27 <= 0 && statsProto.measurement28 <= 0 && statsProto.measurement29 <= 0 && statsProto.measurement30 <= 0 && statsProto.measurement31 <= 0 && statsProto.measurement32 <= 0 && statsProto.measurement33 <= 0 && statsProto.measurement34 <= 0 && statsProto.measurement35 <= 0 && statsProto.measurement36 <= 0 && statsProto.measurement37 <= 0
                && (statsProto.bitField0 & (16 | 524288 | 2097152 | 4194304 | 8388608 | 16777216 | 33554432 | 67108864 | 134217728 | 268435456 | 536870912 | 1073741824 | Integer.MIN_VALUE)) == 0
                && (statsProto.bitField1 & (1 | 2 | 131072)) == 0);
    }

    public static SourceWrapper wrapSource(RawSource rawSource) {
        // A new SourceWrapper is created on each call; nothing is cached between calls.
        return new SourceWrapper(rawSource);
    }

    public static SourceAdapter wrapSourceAdapter(RawSource rawSource) {
        // Same as wrapSource, but wraps rawSource in a SourceAdapter.
        return new SourceAdapter(rawSource);
    }

    public static CacheHolder getCacheHolder(HolderOwner holderOwner, SQLiteDatabase database) {
        // Throws NullPointerException at once for a null owner, before its value field is read.
        holderOwner.getClass();
        // The owner keeps at most one holder in value; a non-null value of another type fails here
        // with ClassCastException.
        CacheHolder cacheHolder = (CacheHolder) holderOwner.value;
        // The stored holder is reused only when DbUtils.areEqual matches its database with the one
        // passed in.
        if (cacheHolder != null && DbUtils.areEqual(cacheHolder.database, database)) {
            return cacheHolder;
        }
        // Otherwise a new holder replaces the old one. Example: with a holder for database A, a
        // call for B stores a new holder for B; a later call for A builds yet another, because
        // only one holder is kept.
        CacheHolder created = new CacheHolder(database);
        holderOwner.value = created;
        return created;
    }
}
