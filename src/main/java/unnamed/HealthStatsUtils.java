/*
 * Provides static helpers in two groups: small Android view and animation adapters, and code that
 * reads android.os.health.HealthStats into message objects and subtracts one snapshot from
 * another. HealthStats values enter through getHealthMeasurement, getHealthTimers,
 * getHealthStatsMap and getHealthTimerProto, which yield zero, an empty collection or null when
 * the stats object is null or lacks the key. timerStatToProto and createNamedStatKey build
 * messages through a builder, and their field writes are preceded by a check that calls
 * copyOnWrite when the builder's instance is not mutable. diffHealthStats takes a current and an
 * earlier HealthStatsProto and subtracts them field by field, handing single timers to
 * diffTimerStats and repeated fields to differ objects. It then returns null when
 * isEmptyHealthStats judges the result empty. The class has no fields, so calls share no state.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.os.Build;
import android.os.health.HealthStats;
import android.os.health.TimerStat;
import android.util.Property;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HealthStatsUtils
{
	/**
	 * The class has no fields, so this constructor and the other three discard their arguments and
	 * build an instance with nothing in it.
	 */
	public HealthStatsUtils(byte[] bytes, byte[] moreBytes) {}

	// Maps the compat type bits onto the platform's WindowInsets.Type values.
	static int toWindowInsetsTypes(int typeMask) {
		// Starts empty so that a mask with no recognised bit maps to 0.
		int result = 0;
		// Tests the single bits 1, 2, 4 up to 512, ten in all; higher bits of typeMask are never
		// looked at. Example: typeMask 0x0B has bits 1, 2 and 8 set and gives statusBars() |
		// navigationBars() | ime().
		for (int i = 1; i <= 512; i <<= 1) {
			if ((typeMask & i) == 0) {
				continue;
			}
			// Bit 256 has no case here, so a set 256 adds nothing. The order of the cases does not
			// matter because each one only ORs into result.
			switch (i) {
				case 4:
					result |= WindowInsets.Type.captionBar();
					break;
				case 128:
					result |= WindowInsets.Type.displayCutout();
					break;
				case 8:
					result |= WindowInsets.Type.ime();
					break;
				case 32:
					result |= WindowInsets.Type.mandatorySystemGestures();
					break;
				case 2:
					result |= WindowInsets.Type.navigationBars();
					break;
				case 1:
					result |= WindowInsets.Type.statusBars();
					break;
				case 16:
					result |= WindowInsets.Type.systemGestures();
					break;
				case 64:
					result |= WindowInsets.Type.tappableElement();
					break;
				case 512:
					result |= WindowInsets.Type.systemOverlays();
					break;
			}
		}
		// Returns 0 when typeMask holds none of the listed bits, for example 0 or 256 alone.
		return result;
	}
	
    /**
     * Passes through unchanged any callback that is not a CallbackWrapper, including null, because
     * instanceof is false for null.
     */
    public static ActionMode.Callback unwrapActionCallback(ActionMode.Callback callback) {
        if (!(callback instanceof CallbackWrapper)) {
            return callback;
        }
        // Wrapped callbacks cannot be unwrapped here.
        throw null;
	}
	
	public static void setLineSpacingPx(TextView tv, final int px) {
		// The nonnegative check on px runs before any state of the text view is read or changed.
		Preconditions.checkArgumentNonnegative(px);
		// Adds extra spacing so that each line is px tall.
		final int defaultPx = tv.getPaint().getFontMetricsInt(null);
		// When px already equals the font's spacing no call is made, so extra spacing set earlier
		// on this view stays as it was. Example: font spacing 19 and px 24 adds 5; px 15 passes -4
		// and pulls the lines closer.
		if (px != defaultPx) {
			// The multiplier 1 leaves the font height unscaled, so only the additive term changes
			// the height of each line.
			tv.setLineSpacing(px - defaultPx, 1);
		}
	}
	
    /**
     * Sets line height in any TypedValue unit. From API 34 the platform method takes the unit
     * directly; older releases convert to pixels here and reach the height through extra line
     * spacing instead.
     */
    public static void setLineHeightCompat(TextView tv, int unit, float height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            tv.setLineHeight(unit, height);
        } else {
			// applyDimension scales height by the display metrics for the given unit. Example: 20
			// in COMPLEX_UNIT_DIP at density 2.0 gives 40.0 pixels.
			float heightPx = TypedValue.applyDimension(unit, height, tv.getResources().getDisplayMetrics());
			// Math.round picks the nearest whole pixel, so 40.5 becomes 41 and 40.4 becomes 40. A
			// result below zero reaches the nonnegative check in setLineSpacingPx.
			setLineSpacingPx(tv, Math.round(heightPx));
		}
	}
	
	
	public static void setPrimaryTag(View view, PrimaryTagHolder tag) {
		// Calling getClass() on view is a null check: a null view throws NullPointerException
		// here, before setTag is reached.
		view.getClass();
		// The holder is stored under a resource id key, so it sits apart from the view's plain tag
		// set by setTag(Object) and does not replace it.
		view.setTag(R.id.view_primary_tag, tag);
    }

    public static void setSecondaryTag(View view, SecondaryTagHolder tag) {
        // Same null check and keyed store as setPrimaryTag but under a different id, so both
        // holders can sit on one view at the same time.
        view.getClass();
        view.setTag(R.id.view_secondary_tag, tag);
    }

	public static ObjectAnimator animateAlongPath(Object item, Property property, Path path) {
		// With a null TypeConverter the points taken from path are handed to the property
		// unchanged, so the property has to accept PointF values; each frame sets the point on
		// path at the current fraction.
		return ObjectAnimator.ofObject(item, property, null, path);
	}
	
	public static long getHealthMeasurement(HealthStats healthStats, int key) {
        // Returns 0 both when healthStats is null and when the key has no measurement, so a caller
        // cannot tell a missing value from a stored zero.
        return (healthStats != null && healthStats.hasMeasurement(key)) ? healthStats.getMeasurement(key) : 0L;
	}
	
	public static List getHealthTimers(HealthStats healthStats, int key) {
        // Present timers are handed to measurementDiffer.convert for the list; a null stats object
        // or an absent key yields Collections.EMPTY_LIST, which cannot be modified.
        return (healthStats != null && healthStats.hasTimers(key)) ? DifferRegistry.measurementDiffer.convert(healthStats.getTimers(key)) : Collections.EMPTY_LIST;
	}
	
	public static Map getHealthStatsMap(HealthStats healthStats, int key) {
        // Returns the platform's map itself when present; otherwise Collections.EMPTY_MAP, which
        // rejects writes, so callers must not add to the result.
        return (healthStats != null && healthStats.hasStats(key)) ? healthStats.getStats(key) : Collections.EMPTY_MAP;
    }

    public static NamedStatKey createNamedStatKey(String name) {
        // Builds a key message holding only name: the builder starts from the default instance, is
        // made mutable once, then gets presence bit 0x2 and the name before build().
        final MessageBuilder builder = (MessageBuilder) NamedStatKey.defaultInstance.newBuilder();
        // Writes have to land on a mutable instance, so copyOnWrite runs first when the builder
        // still holds an immutable one.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((NamedStatKey) builder.instance).presenceBits |= 0x2;
        ((NamedStatKey) builder.instance).name = name;
        return (NamedStatKey) builder.build();
    }

	// Returns the difference of two timers, or null when neither count nor time changed.
	public static TimerStatsProto diffTimerStats(TimerStatsProto now, TimerStatsProto was) {
		// If either side is null, now is returned as it is: a timer that exists only in now comes
		// back whole, and a null now gives null.
		if (now == null || was == null) {
			return now;
		}
        // Both differences may be negative, for example now count 3 and was count 5 gives -2; they
        // are kept and not clamped.
        int diffCount = now.count - was.count;
        long diffTimeMillis = now.time - was.time;
        if (diffCount == 0 && diffTimeMillis != 0) {
            diffCount = 0;
		}
        // Only a timer unchanged in both count and time is dropped. Example: now count 5 and time
        // 900, was count 3 and time 600, gives count 2 and time 300.
        if (diffCount == 0 && diffTimeMillis == 0) {
            return null;
		}
		final MessageBuilder builder = (MessageBuilder) TimerStatsProto.defaultInstance.newBuilder();
        // The key is copied from now only, and only when now marks it present with bit 4; a key
        // marked present but left null becomes the default key.
        if ((now.presenceBits & 4) != 0) {
            NamedStatKey key = now.key;
            if (key == null) {
                key = NamedStatKey.defaultInstance;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            // The fallback above means key is never null here, so this getClass() null check
            // always passes.
            key.getClass();
            ((TimerStatsProto)builder.instance).key = key;
            ((TimerStatsProto)builder.instance).presenceBits |= 4;
        }
        // Count and time are each set with their presence bits 0x1 and 0x2 even when one is zero,
        // so a change of time 300 with no new counts still reports count 0 as present.
        if (!builder.instance.isMutable()) {
			builder.copyOnWrite();
        }
        ((TimerStatsProto)builder.instance).presenceBits |= 0x1;
        ((TimerStatsProto)builder.instance).count = diffCount;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((TimerStatsProto)builder.instance).presenceBits |= 0x2;
        ((TimerStatsProto)builder.instance).time = diffTimeMillis;
        // The built message carries the differences only; was is read but never changed.
        return (TimerStatsProto) builder.build();
	}
	
	public static TimerStatsProto getHealthTimerProto(HealthStats healthStats, int key) {
        // Reads one unnamed timer. A null result comes from a null stats object, a missing key, or
        // timerStatToProto finding count and time both zero.
        return (healthStats != null && healthStats.hasTimer(key)) ? timerStatToProto(null, healthStats.getTimer(key)) : null;
    }

    public static TimerStatsProto timerStatToProto(String name, TimerStat stat) {
        // Copies count and time from the platform timer into a new message, raises a negative
        // count to 0 and adds a named key when name is given. stat must not be null, since
        // getCount is called on it.
        final MessageBuilder builder = (MessageBuilder) TimerStatsProto.defaultInstance.newBuilder();
        final int count = stat.getCount();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((TimerStatsProto)builder.instance).count = count;
        ((TimerStatsProto)builder.instance).presenceBits |= 0x1;
        final long time = stat.getTime();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((TimerStatsProto)builder.instance).time = time;
        ((TimerStatsProto)builder.instance).presenceBits |= 0x2;
        // Only the count is clamped; a negative time is stored as it is. Example: count -3 with
        // time 50 becomes count 0 with time 50.
        if (((TimerStatsProto)builder.instance).count < 0) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ((TimerStatsProto)builder.instance).count = 0;
            ((TimerStatsProto)builder.instance).presenceBits |= 0x1;
        }
        // A null name leaves the key and presence bit 0x4 unset, which is how getHealthTimerProto
        // produces unnamed timers.
        if (name != null) {
            final NamedStatKey key = createNamedStatKey(name);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            key.getClass();
            ((TimerStatsProto)builder.instance).key = key;
            ((TimerStatsProto)builder.instance).presenceBits |= 0x4;
        }
        // An empty timer is not stored.
        if (((TimerStatsProto)builder.instance).count == 0 && ((TimerStatsProto)builder.instance).time == 0) {
            // The test runs after clamping, so count -1 with time 0 also returns null.
            return null;
        }
        return (TimerStatsProto) builder.build();
    }
	
	// Returns the difference of two snapshots, or null when nothing changed.
	public static HealthStatsProto diffHealthStats(final HealthStatsProto now, final HealthStatsProto was) {
		// Same null rule as diffTimerStats: with no earlier snapshot the current one is returned
		// whole, and a null now gives null.
		if (now == null || was == null) {
			return now;
		}
        // Fields are numbered by the presence bit that marks them: presenceBits covers fields 0 to
        // 31 and morePresenceBits fields 32 to 52, and each bit guards either one long measurement
        // or one timer.
        final MessageBuilder builder = (MessageBuilder) HealthStatsProto.defaultInstance.newBuilder();
        // Measurements test now's presence bit only; was's stored value is subtracted whether or
        // not was marks it present. A zero difference is not written, so that field stays unset in
        // the result.
        if ((now.presenceBits & 0x1) != 0) {
            final long diff = now.measurementBit0 - was.measurementBit0;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                // The write happens only after the mutability guard above, the same order every
                // single-field write below keeps.
                HealthStatsProto.setMeasurementBit0((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x2) != 0) {
            final long diff = now.measurementBit1 - was.measurementBit1;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit1((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x4) != 0) {
            final long diff = now.measurementBit2 - was.measurementBit2;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit2((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x8) != 0) {
            final long diff = now.measurementBit3 - was.measurementBit3;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit3((HealthStatsProto) builder.instance, diff);
            }
        }
		
        // Repeated fields are diffed by shared differ objects; setTimerList and the other list
        // setters are called on the builder directly, without the guard used for single fields.
        final MeasurementDiffer measurementDiffer = DifferRegistry.measurementDiffer;
		builder.setTimerList(measurementDiffer.diff(now.timerList, was.timerList));
		builder.setFirstEntries(DifferRegistry.instance().diff(now.firstEntries, was.firstEntries));
		builder.setSecondEntries(DifferRegistry.instance().diff(now.secondEntries, was.secondEntries));
		builder.setThirdEntries(DifferRegistry.instance().diff(now.thirdEntries, was.thirdEntries));
		builder.setFourthEntries(DifferRegistry.instance().diff(now.fourthEntries, was.fourthEntries));
		builder.setFifthEntries(DifferRegistry.instance().diff(now.fifthEntries, was.fifthEntries));
		
        // Timers, unlike measurements, read each snapshot's own presence bit: an absent timer
        // becomes null so diffTimerStats applies its null rule, and one present but null becomes
        // the default timer. Example: present in now only copies now's timer whole; present in was
        // only sets nothing.
        final TimerStatsProto nowTimer2 = ((now.presenceBits & 0x10) != 0) ? (now.timerBit4 != null ? now.timerBit4 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer2 = ((was.presenceBits & 0x10) != 0) ? (was.timerBit4 != null ? was.timerBit4 : TimerStatsProto.defaultInstance) : null;
        
        // A null diff means the timer is unchanged, absent from now, or both, and leaves field 4
        // unset.
        final TimerStatsProto diff2 = (TimerStatsProto) diffTimerStats(nowTimer2, wasTimer2);
        if (diff2 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit4((HealthStatsProto) builder.instance, diff2);
        }
		// The second timer list goes through the same measurementDiffer as the first.
		builder.setSecondTimerList(measurementDiffer.diff(now.secondTimerList, was.secondTimerList));
		
		// List entries and map entries each use their own differ singleton rather than
		// DifferRegistry.
		builder.setListEntries(ListDiffer.instance().diff(now.listEntries, was.listEntries));
		builder.setMapEntries(MapDiffer.instance().diff(now.mapEntries, was.mapEntries));
		
        // Measurement fields 5 to 18 follow, each with the same rule as fields 0 to 3.
        if ((now.presenceBits & 0x20) != 0) {
            final long diff = now.measurementBit5 - was.measurementBit5;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit5((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x40) != 0) {
            final long diff = now.measurementBit6 - was.measurementBit6;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit6((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x80) != 0) {
            final long diff = now.measurementBit7 - was.measurementBit7;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit7((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x100) != 0) {
            final long diff = now.measurementBit8 - was.measurementBit8;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit8((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x200) != 0) {
            final long diff = now.measurementBit9 - was.measurementBit9;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit9((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x400) != 0) {
            final long diff = now.measurementBit10 - was.measurementBit10;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit10((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x800) != 0) {
            final long diff = now.measurementBit11 - was.measurementBit11;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit11((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x1000) != 0) {
            final long diff = now.measurementBit12 - was.measurementBit12;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit12((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x2000) != 0) {
            final long diff = now.measurementBit13 - was.measurementBit13;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit13((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x4000) != 0) {
            final long diff = now.measurementBit14 - was.measurementBit14;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit14((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x8000) != 0) {
            final long diff = now.measurementBit15 - was.measurementBit15;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit15((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x10000) != 0) {
            final long diff = now.measurementBit16 - was.measurementBit16;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit16((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x20000) != 0) {
            final long diff = now.measurementBit17 - was.measurementBit17;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit17((HealthStatsProto) builder.instance, diff);
            }
        }
        if ((now.presenceBits & 0x40000) != 0) {
            final long diff = now.measurementBit18 - was.measurementBit18;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit18((HealthStatsProto) builder.instance, diff);
            }
        }
        // Bit 0x80000, field 19, is a timer among the measurements and is handled like field 4.
        final TimerStatsProto nowTimer4 = ((now.presenceBits & 0x80000) != 0) ? (now.timerBit19 != null ? now.timerBit19 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer4 = ((was.presenceBits & 0x80000) != 0) ? (was.timerBit19 != null ? was.timerBit19 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff4 = (TimerStatsProto) diffTimerStats(nowTimer4, wasTimer4);
        if (diff4 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit19((HealthStatsProto) builder.instance, diff4);
        }
        // Field 20 is the last measurement in presenceBits; bits 0x200000 to 0x80000000 that
        // follow guard timers 21 to 31.
        if ((now.presenceBits & 0x100000) != 0) {
            final long diff = now.measurementBit20 - was.measurementBit20;
            if (diff != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit20((HealthStatsProto) builder.instance, diff);
            }
        }
        final TimerStatsProto nowTimer5 = ((now.presenceBits & 0x200000) != 0) ? (now.timerBit21 != null ? now.timerBit21 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer5 = ((was.presenceBits & 0x200000) != 0) ? (was.timerBit21 != null ? was.timerBit21 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff5 = (TimerStatsProto) diffTimerStats(nowTimer5, wasTimer5);
        if (diff5 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit21((HealthStatsProto) builder.instance, diff5);
        }
        final TimerStatsProto nowTimer6 = ((now.presenceBits & 0x400000) != 0) ? (now.timerBit22 != null ? now.timerBit22 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer6 = ((was.presenceBits & 0x400000) != 0) ? (was.timerBit22 != null ? was.timerBit22 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff6 = (TimerStatsProto) diffTimerStats(nowTimer6, wasTimer6);
        if (diff6 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit22((HealthStatsProto) builder.instance, diff6);
        }
        final TimerStatsProto nowTimer7 = ((now.presenceBits & 0x800000) != 0) ? (now.timerBit23 != null ? now.timerBit23 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer7 = ((was.presenceBits & 0x800000) != 0) ? (was.timerBit23 != null ? was.timerBit23 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff7 = (TimerStatsProto) diffTimerStats(nowTimer7, wasTimer7);
        if (diff7 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit23((HealthStatsProto) builder.instance, diff7);
        }
        final TimerStatsProto nowTimer8 = ((now.presenceBits & 0x1000000) != 0) ? (now.timerBit24 != null ? now.timerBit24 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer8 = ((was.presenceBits & 0x1000000) != 0) ? (was.timerBit24 != null ? was.timerBit24 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff8 = (TimerStatsProto) diffTimerStats(nowTimer8, wasTimer8);
        if (diff8 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit24((HealthStatsProto) builder.instance, diff8);
        }
        final TimerStatsProto nowTimer9 = ((now.presenceBits & 0x2000000) != 0) ? (now.timerBit25 != null ? now.timerBit25 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer9 = ((was.presenceBits & 0x2000000) != 0) ? (was.timerBit25 != null ? was.timerBit25 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff9 = (TimerStatsProto) diffTimerStats(nowTimer9, wasTimer9);
        if (diff9 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit25((HealthStatsProto) builder.instance, diff9);
        }
        final TimerStatsProto nowTimer10 = ((now.presenceBits & 0x4000000) != 0) ? (now.timerBit26 != null ? now.timerBit26 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer10 = ((was.presenceBits & 0x4000000) != 0) ? (was.timerBit26 != null ? was.timerBit26 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff10 = (TimerStatsProto) diffTimerStats(nowTimer10, wasTimer10);
        if (diff10 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit26((HealthStatsProto) builder.instance, diff10);
        }
        final TimerStatsProto nowTimer11 = ((now.presenceBits & 0x8000000) != 0) ? (now.timerBit27 != null ? now.timerBit27 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer11 = ((was.presenceBits & 0x8000000) != 0) ? (was.timerBit27 != null ? was.timerBit27 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff11 = (TimerStatsProto) diffTimerStats(nowTimer11, wasTimer11);
        if (diff11 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit27((HealthStatsProto) builder.instance, diff11);
        }
        final TimerStatsProto nowTimer12 = ((now.presenceBits & 0x10000000) != 0) ? (now.timerBit28 != null ? now.timerBit28 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer12 = ((was.presenceBits & 0x10000000) != 0) ? (was.timerBit28 != null ? was.timerBit28 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff12 = (TimerStatsProto) diffTimerStats(nowTimer12, wasTimer12);
        if (diff12 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit28((HealthStatsProto) builder.instance, diff12);
        }
        final TimerStatsProto nowTimer13 = ((now.presenceBits & 0x20000000) != 0) ? (now.timerBit29 != null ? now.timerBit29 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer13 = ((was.presenceBits & 0x20000000) != 0) ? (was.timerBit29 != null ? was.timerBit29 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff13 = (TimerStatsProto) diffTimerStats(nowTimer13, wasTimer13);
        if (diff13 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit29((HealthStatsProto) builder.instance, diff13);
        }
        final TimerStatsProto nowTimer14 = ((now.presenceBits & 0x40000000) != 0) ? (now.timerBit30 != null ? now.timerBit30 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer14 = ((was.presenceBits & 0x40000000) != 0) ? (was.timerBit30 != null ? was.timerBit30 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff14 = (TimerStatsProto) diffTimerStats(nowTimer14, wasTimer14);
        if (diff14 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit30((HealthStatsProto) builder.instance, diff14);
        }
        // 0x80000000 is a negative int literal in Java, but ANDing it with presenceBits still
        // isolates bit 31.
        final TimerStatsProto nowTimer15 = ((now.presenceBits & 0x80000000) != 0) ? (now.timerBit31 != null ? now.timerBit31 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer15 = ((was.presenceBits & 0x80000000) != 0) ? (was.timerBit31 != null ? was.timerBit31 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff15 = (TimerStatsProto) diffTimerStats(nowTimer15, wasTimer15);
        if (diff15 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit31((HealthStatsProto) builder.instance, diff15);
        }
        // From here presence is read from morePresenceBits, whose bit 0 stands for field 32 and
        // bit 1 for field 33.
        final TimerStatsProto nowTimer16 = ((now.morePresenceBits & 0x1) != 0x0) ? (now.timerBit32 != null ? now.timerBit32 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer16 = ((was.morePresenceBits & 0x1) != 0x0) ? (was.timerBit32 != null ? was.timerBit32 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff16 = (TimerStatsProto) diffTimerStats(nowTimer16, wasTimer16);
        if (diff16 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit32((HealthStatsProto) builder.instance, diff16);
        }
        final TimerStatsProto nowTimer17 = ((now.morePresenceBits & 0x2) != 0x0) ? (now.timerBit33 != null ? now.timerBit33 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer17 = ((was.morePresenceBits & 0x2) != 0x0) ? (was.timerBit33 != null ? was.timerBit33 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff17 = (TimerStatsProto) diffTimerStats(nowTimer17, wasTimer17);
        if (diff17 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit33((HealthStatsProto) builder.instance, diff17);
        }
        // morePresenceBits 0x4 to 0x10000 guard measurement fields 34 to 48, with the same
        // subtract-and-skip-zero rule.
        if ((now.morePresenceBits & 0x4) != 0x0) {
            final long diff18 = now.measurementBit34 - was.measurementBit34;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit34((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x8) != 0x0) {
            final long diff18 = now.measurementBit35 - was.measurementBit35;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit35((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x10) != 0x0) {
            final long diff18 = now.measurementBit36 - was.measurementBit36;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit36((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x20) != 0x0) {
            final long diff18 = now.measurementBit37 - was.measurementBit37;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit37((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x40) != 0x0) {
            final long diff18 = now.measurementBit38 - was.measurementBit38;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit38((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x80) != 0x0) {
            final long diff18 = now.measurementBit39 - was.measurementBit39;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit39((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x100) != 0x0) {
            final long diff18 = now.measurementBit40 - was.measurementBit40;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit40((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x200) != 0x0) {
            final long diff18 = now.measurementBit41 - was.measurementBit41;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit41((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x400) != 0x0) {
            final long diff18 = now.measurementBit42 - was.measurementBit42;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit42((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x800) != 0x0) {
            final long diff18 = now.measurementBit43 - was.measurementBit43;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit43((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x1000) != 0x0) {
            final long diff18 = now.measurementBit44 - was.measurementBit44;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit44((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x2000) != 0x0) {
            final long diff18 = now.measurementBit45 - was.measurementBit45;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit45((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x4000) != 0x0) {
            final long diff18 = now.measurementBit46 - was.measurementBit46;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit46((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x8000) != 0x0) {
            final long diff18 = now.measurementBit47 - was.measurementBit47;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit47((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x10000) != 0x0) {
            final long diff18 = now.measurementBit48 - was.measurementBit48;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit48((HealthStatsProto) builder.instance, diff18);
            }
        }
        // Field 49 is the one timer among the later measurements and uses the same per-snapshot
        // presence rule.
        final TimerStatsProto nowTimer19 = ((now.morePresenceBits & 0x20000) != 0x0) ? (now.timerBit49 != null ? now.timerBit49 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto wasTimer19 = ((was.morePresenceBits & 0x20000) != 0x0) ? (was.timerBit49 != null ? was.timerBit49 : TimerStatsProto.defaultInstance) : null;
        final TimerStatsProto diff19 = (TimerStatsProto) diffTimerStats(nowTimer19, wasTimer19);
        if (diff19 != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            HealthStatsProto.setTimerBit49((HealthStatsProto) builder.instance, diff19);
        }
        // Fields 50 to 52 are the last measurements compared.
        if ((now.morePresenceBits & 0x40000) != 0x0) {
            final long diff18 = now.measurementBit50 - was.measurementBit50;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit50((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x80000) != 0x0) {
            final long diff18 = now.measurementBit51 - was.measurementBit51;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit51((HealthStatsProto) builder.instance, diff18);
            }
        }
        if ((now.morePresenceBits & 0x100000) != 0x0) {
            final long diff18 = now.measurementBit52 - was.measurementBit52;
            if (diff18 != 0) {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                HealthStatsProto.setMeasurementBit52((HealthStatsProto) builder.instance, diff18);
            }
        }

        // The result is built even when nothing was written, then replaced by null if
        // isEmptyHealthStats finds it empty. A result holding only negative measurement
        // differences also counts as empty, so it too comes back null.
        final HealthStatsProto result = (HealthStatsProto) builder.build();
		return isEmptyHealthStats(result) ? null : result;
	}

	/**
	 * A null bundle and a bundle whose two lists are both empty are treated the same.
	 */
	public static boolean isEmptyStatsBundle(final StatsBundleProto bundle) {
		if (bundle != null) {
			return bundle.firstList.size() == 0 && bundle.secondList.size() == 0;
		}
		return true;
	}

	/**
	 * Totals count as empty when all six are zero or below, so negative totals do not make a value
	 * non-empty; null is empty as well.
	 */
	public static boolean isEmptyMeasurementTotals(final MeasurementTotals totals) {
		if (totals != null) {
			return totals.firstTotal <= 0 && totals.secondTotal <= 0 && totals.thirdTotal <= 0 && totals.fourthTotal <= 0 && totals.fifthTotal <= 0 && totals.sixthTotal <= 0;
		}
		return true;
	}

	/**
	 * Same rule as isEmptyMeasurementTotals for two counters: empty when both are zero or below,
	 * or when counters is null.
	 */
	public static boolean isEmptyCounters(final CounterStats counters) {
		if (counters != null) {
			return counters.firstCount <= 0 && counters.secondCount <= 0;
		}
		return true;
	}
	
	/**
	 * Follows the field layout used by diffHealthStats: every measurement must be zero or less,
	 * every repeated field empty, and no timer presence bit set. Timers are judged by presence
	 * alone, so a present timer holding zeros still makes the stats non-empty. Example:
	 * measurementBit3 of -7 with nothing else passes every test and gives true.
	 */
	static boolean isEmptyHealthStats(final HealthStatsProto stats) {
		if (stats != null) {
			return stats.measurementBit0 <= 0 && stats.measurementBit1 <= 0 && stats.measurementBit2 <= 0 && stats.measurementBit3 <= 0 && stats.timerList.size() == 0 && stats.firstEntries.size() == 0 && stats.secondEntries.size() == 0 && stats.thirdEntries.size() == 0 && stats.fourthEntries.size() == 0 && stats.fifthEntries.size() == 0 && stats.secondTimerList.size() == 0 && stats.otherEntries.size() == 0 && stats.listEntries.size() == 0 && stats.mapEntries.size() == 0 && stats.measurementBit5 <= 0 && stats.measurementBit6 <= 0
			&& stats.measurementBit7 <= 0 && stats.measurementBit8 <= 0 && stats.measurementBit9 <= 0 && stats.measurementBit10 <= 0 && stats.measurementBit11 <= 0 && stats.measurementBit12 <= 0 && stats.measurementBit13 <= 0 && stats.measurementBit14 <= 0 && stats.measurementBit15 <= 0 && stats.measurementBit16 <= 0 && stats.measurementBit17 <= 0 && stats.measurementBit18 <= 0 && stats.measurementBit20 <= 0
			&& stats.measurementBit34 <= 0 && stats.measurementBit35 <= 0 && stats.measurementBit36 <= 0 && stats.measurementBit37 <= 0 && stats.measurementBit38 <= 0 && stats.measurementBit39 <= 0
			&& stats.measurementBit40 <= 0 && stats.measurementBit41 <= 0 && stats.measurementBit42 <= 0
			&& stats.measurementBit43 <= 0 && stats.measurementBit44 <= 0 && stats.measurementBit45 <= 0 && stats.measurementBit46 <= 0 && stats.measurementBit47 <= 0 && stats.measurementBit48 <= 0
			&& stats.measurementBit50 <= 0 && stats.measurementBit51 <= 0 && stats.measurementBit52 <= 0
			&& (stats.presenceBits & (0x10 | 0x80000 | 0x200000 | 0x400000 | 0x800000 | 0x1000000 | 0x2000000 | 0x4000000 | 0x8000000 | 0x10000000 | 0x20000000 | 0x40000000 | 0x80000000)) == 0
			&& (stats.morePresenceBits & (0x1 | 0x2 | 0x20000)) == 0
			;
		}
		// A null snapshot counts as empty, matching the other isEmpty helpers.
		return true;
	}
	
	public static AdapterWrapper wrapListener(final EventListener listener) {
		// Creates a new AdapterWrapper on each call; no wrapper is cached or reused for the same
		// listener.
		return new AdapterWrapper(listener);
	}

	/**
	 * Keeps no state; the characters passed in are discarded.
	 */
	public HealthStatsUtils(char[] chars) {}

	/**
	 * Keeps no state; both arrays passed in are discarded.
	 */
	public HealthStatsUtils(char[] chars, byte[] bytes) {}

	/**
	 * Builds an instance with no state, since every method of the class is static.
	 */
	public HealthStatsUtils() {}
}
