/*
 * Implements a single `java.util.function.Function` whose behaviour is chosen by the integer
 * `kind` given to the constructor. `apply` switches on that value and casts its untyped input to
 * whatever that case expects. Several kinds unwrap an `Optional`. Others convert config messages
 * or build a `PersistableBundle` of carrier profiles. Kind 12 folds a `RangeAccumulator` into a
 * `ValueRangeSet`, and kind 13 and the default call `build()` on a builder. `andThen` and
 * `compose` delegate to the interface defaults for every kind, so chaining works the same way
 * whatever `kind` is.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.os.PatternMatcher;
import android.os.PersistableBundle;

import java.util.Optional;
import java.util.function.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Raw `Function`; the mapping from kind to input and output type exists only inside `apply`, so a
 * caller must pair the right `kind` with the right input or `apply` throws `ClassCastException`.
 */
public final class MappingFunction implements Function {
    /**
     * Selects the branch of `apply`; values 0 to 13 have their own cases, and any other value
     * takes the default `CollectionBuilder` branch.
     */
    private final int kind;

    public MappingFunction(int kind){
        this.kind = kind;
    }


    @Override
    public final Function andThen(Function onField) {
        // Every case, including the default, calls the same interface default, so the result never
        // depends on `kind`.
        switch (this.kind) {
            case 0:
                return Function.super.andThen(onField);
            case 1:
                return Function.super.andThen(onField);
            case 2:
                return Function.super.andThen(onField);
            case 3:
                return Function.super.andThen(onField);
            case 4:
                return Function.super.andThen(onField);
            case 5:
                return Function.super.andThen(onField);
            case 6:
                return Function.super.andThen(onField);
            case 7:
                return Function.super.andThen(onField);
            case 8:
                return Function.super.andThen(onField);
            case 9:
                return Function.super.andThen(onField);
            case 10:
                return Function.super.andThen(onField);
            case 11:
                return Function.super.andThen(onField);
            case 12:
                return Function.super.andThen(onField);
            case 13:
                return Function.super.andThen(onField);
            default:
                return Function.super.andThen(onField);
        }
    }

    @Override
    public final Object apply(Object input) {
        // Cases 0, 2, 3, 4 and 5 call `Optional.get()`, which throws `NoSuchElementException` on
        // an empty `Optional`, so callers must filter out empty values before mapping.
        switch (this.kind) {
            case 0:
                return (WifiNetworkSuggestion) ((Optional) input).get();
            case 1:
                {
                    CarrierProfileSet profileSet = (CarrierProfileSet) input;
                    PersistableBundle bundle = new PersistableBundle();
                    // `Integer.parseInt` throws `NumberFormatException` if `version` is null or
                    // not a decimal integer, so a malformed version aborts the whole conversion.
                    bundle.putInt("wifi.carrier_profiles_version_int", Integer.parseInt(profileSet.version));
                    int size = profileSet.networkProfiles.size();
                    List networkProfiles = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        networkProfiles.add(((ProfileEntry) profileSet.networkProfiles.get(i)).value);
                    }
                    // The array key is written only when at least one profile exists, so a reader
                    // sees a missing key rather than an empty array for zero profiles.
                    if (!networkProfiles.isEmpty()) {
                        bundle.putStringArray("wifi.network_profiles_string_array",
                                (String[]) networkProfiles.toArray(new String[0]));
                    }
                    int size2 = profileSet.passpointProfiles.size();
                    List passpointProfiles = new ArrayList<>();
                    for (int i = 0; i < size2; i++) {
                        passpointProfiles.add(((ProfileEntry) profileSet.passpointProfiles.get(i)).value);
                    }
                    // Same rule as for network profiles: with, say, 2 passpoint entries the bundle
                    // gets a 2-element array, and with 0 entries no key at all.
                    if (!passpointProfiles.isEmpty()) {
                        bundle.putStringArray("wifi.passpoint_profiles_string_array",
                                (String[]) passpointProfiles.toArray(new String[0]));
                    }
                    return bundle;
                }
            case 2:
                return (PasspointProfile) ((Optional) input).get();
            case 3:
                return (PasspointConfiguration) ((Optional) input).get();
            case 4:
                return (NetworkProfile) ((Optional) input).get();
            case 5:
                return (WifiNetworkSuggestion) ((Optional) input).get();
            case 6:
                {
                    String str = (String) input;
                    // The string is passed as the pattern together with the `PatternMatcher` type
                    // constant given here.
                    return new PatternMatcher(str, 2);
                }
            case 7:
                return ConfigConverter.convert((ConfigMessage) input);
            case 8:
                return ((ConfigSource) input).getConfig();
            case 9:
                {
                    ConfigResponse response = (ConfigResponse) input;
                    // Uses the payload only when `payloadCase` is 1; any other case converts the
                    // default message instead, so the result always holds a converted config.
                    return new ParsedConfig(response, ConfigConverter.convert(
                            response.payloadCase == 1 ? (ConfigMessage) response.payload : ConfigMessage.DEFAULT_INSTANCE));
                }
            case 10:
                return ((ResultWrapper) input).getResult().value;
            case 11:
                {
                    String key = (String) input;
                    // Each call yields a fresh, empty `AtomicReference`, independent of the input
                    // string.
                    return new AtomicReference<>();
                }
            case 12:
                {
                    // Merges the sorted ranges into a range set, rejecting overlapping ranges.
                    RangeAccumulator accumulator = (RangeAccumulator) input;
                    // Sized to the input count, which is the most merged ranges there can be.
                    ImmutableListBuilder builder = new ImmutableListBuilder(((List) accumulator.ranges).size());
                    Object ranges = accumulator.ranges;
                    ValueRange all = ValueRange.ALL;
                    // Sorts `accumulator.ranges` in place, so the accumulator's own list is
                    // reordered; the merge loop below compares each range only with its successor
                    // and relies on this order.
                    Collections.sort((List) ranges, ValueRange.RANGE_LEX_ORDERING);
                    Iterator iterator = ((List) accumulator.ranges).iterator();
                    PeekingIterator peekingIterator;
                    // Reuses the iterator when it already supports peeking; otherwise it wraps it.
                    if (iterator instanceof PeekingIterator) {
                        peekingIterator = (PeekingIterator) iterator;
                    } else {
                        peekingIterator = new PeekingIterator(iterator);
                    }
                    while (peekingIterator.hasNext()) {
                        ValueRange range = (ValueRange) peekingIterator.next();
                        // Inner loop absorbs successive ranges into `range` until the next one is
                        // disconnected, then `range` is added as one merged entry.
                        while (peekingIterator.hasNext()) {
                            // Peek at the next range without consuming it.
                            if (!peekingIterator.hasPeeked) {
                                peekingIterator.peekedElement = peekingIterator.iterator.next();
                                peekingIterator.hasPeeked = true;
                            }
                            ValueRange nextRange = (ValueRange) peekingIterator.peekedElement;
                            // Disconnected when either range starts after the other ends; then the
                            // current merged range is complete.
                            if (range.lower.compareWith(nextRange.upper) > 0
                                    || nextRange.lower.compareWith(range.upper) > 0) {
                                break;
                            }
                            int lowerComparison = range.lower.compareWith(nextRange.lower);
                            int upperComparison = range.upper.compareWith(nextRange.upper);
                            ValueRange intersection;
                            // Intersection is the inner of the two ranges when one encloses the
                            // other; otherwise it runs from the larger lower bound to the smaller
                            // upper bound.
                            if (lowerComparison >= 0 && upperComparison <= 0) {
                                intersection = range;
                            } else if (lowerComparison <= 0 && upperComparison >= 0) {
                                intersection = nextRange;
                            } else {
                                Bound lower;
                                if (lowerComparison >= 0) {
                                    lower = range.lower;
                                } else {
                                    lower = nextRange.lower;
                                }
                                Bound upper;
                                if (upperComparison <= 0) {
                                    upper = range.upper;
                                } else {
                                    upper = nextRange.upper;
                                }
                                // Guards the constructed intersection, which exists only when its
                                // lower bound does not pass its upper bound.
                                Preconditions.checkArgument(lower.compareWith(upper) <= 0,
                                        "intersection is undefined for disconnected ranges %s and %s", range,
                                        nextRange);
                                intersection = new ValueRange(lower, upper);
                            }
                            // A connected successor is accepted only if the intersection reports
                            // empty, meaning the two ranges touch without sharing content;
                            // otherwise `IllegalArgumentException` is thrown.
                            Preconditions.checkArgument(intersection.isEmpty(),
                                    "Overlapping ranges not permitted but found %s overlapping %s", range, nextRange);
                            // Consumes the peeked range now that it is known to merge.
                            ValueRange span = (ValueRange) peekingIterator.next();
                            int spanLowerComparison = range.lower.compareWith(span.lower);
                            int spanUpperComparison = range.upper.compareWith(span.upper);
                            // `range` already encloses the consumed range, so it stays as is.
                            if (spanLowerComparison <= 0 && spanUpperComparison >= 0) {
                                continue;
                            }
                            // Builds the union from the smaller lower and larger upper bound; if
                            // neither comparison holds, the consumed range already encloses
                            // `range` and is used unchanged.
                            if (spanLowerComparison < 0 || spanUpperComparison > 0) {
                                Bound spanLower = spanLowerComparison <= 0 ? range.lower : span.lower;
                                Bound spanUpper = spanUpperComparison >= 0 ? range.upper : span.upper;
                                span = new ValueRange(spanLower, spanUpper);
                            }
                            range = span;
                        }
                        builder.add(range);
                    }
                    ImmutableList mergedRanges = builder.build();
                    // No input ranges yields the shared `EMPTY` set.
                    if (mergedRanges.isEmpty()) {
                        return ValueRangeSet.EMPTY;
                    }
                    // A single merged range equal to `ALL` maps to the shared `ALL` set.
                    if (((RegularImmutableList) mergedRanges).size == 1
                            && ((ValueRange) CollectionUtils.getOnlyElement(mergedRanges)).equals(ValueRange.ALL)) {
                        return ValueRangeSet.ALL;
                    }
                    return new ValueRangeSet(mergedRanges);
                }
            case 13:
                // Kind 13 and the default both finish a builder; they differ only in the builder
                // type they cast to.
                return ((ImmutableListBuilder) input).build();
            default:
                return ((CollectionBuilder) input).build();
        }
    }

    @Override
    public final Function compose(Function onField) {
        // Mirrors `andThen`: every branch uses the interface default.
        switch (this.kind) {
            case 0:
                return Function.super.compose(onField);
            case 1:
                return Function.super.compose(onField);
            case 2:
                return Function.super.compose(onField);
            case 3:
                return Function.super.compose(onField);
            case 4:
                return Function.super.compose(onField);
            case 5:
                return Function.super.compose(onField);
            case 6:
                return Function.super.compose(onField);
            case 7:
                return Function.super.compose(onField);
            case 8:
                return Function.super.compose(onField);
            case 9:
                return Function.super.compose(onField);
            case 10:
                return Function.super.compose(onField);
            case 11:
                return Function.super.compose(onField);
            case 12:
                return Function.super.compose(onField);
            case 13:
                return Function.super.compose(onField);
            default:
                return Function.super.compose(onField);
        }
    }
}
