/*
 * Applies one conversion picked by an integer selector fixed at construction. The conversions
 * include unwrapping Optionals, parsing integers, reading subscription fields, building glob
 * matchers, converting payloads, and finishing collection builders or a coalesced range set. A
 * given instance always applies the same conversion, so callers must pair the selector with the
 * matching input type. A mismatched input fails with ClassCastException at the cast.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.os.PatternMatcher;

import java.util.Optional;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

/**
 * Function whose conversion is chosen by the selector passed to the constructor.
 */
@SuppressWarnings({"unchecked"})
public final class SelectorFunction<T, R> implements Function<T, R> {

  // Values 0 through 16 have their own cases, and any other value treats the input as a
  // CollectionBuilder.
  private final int selector;

  public SelectorFunction(int selector) {
    this.selector = selector;
  }

  @Override
  public R apply(T input) {
    switch (selector) {
      case 0:
        // Unwraps with get, so an empty Optional throws NoSuchElementException; cases 1, 3 and 4
        // unwrap the same way.
        return (R) ((Optional<WifiNetworkSuggestion>) input).get();
      case 1:
        return (R) ((Optional<PasspointProfile>) input).get();
      case 2:
        // Parses a decimal string, so "42" gives 42 and non-numeric text throws
        // NumberFormatException.
        return (R) Integer.valueOf(Integer.parseInt((String) input));
      case 3:
        return (R) ((Optional<WifiNetworkProfile>) input).get();
      case 4:
        return (R) ((Optional<WifiNetworkSuggestion>) input).get();
      case 5:
        // Reads the subscription id field directly, while cases 6 and 7 both return the carrier
        // id.
        return (R) Integer.valueOf(((SubscriptionEntry) input).subscriptionId);
      case 6:
        return (R) Integer.valueOf(((SubscriptionEntry) input).getCarrierId());
      case 7:
        return (R) Integer.valueOf(((SubscriptionEntry) input).getCarrierId());
      case 8:
        return (R) new PatternMatcher((String) input, PatternMatcher.PATTERN_SIMPLE_GLOB);
      // Wraps the original payload together with its converted token info.
      case 9:
        {
          Payload payload = (Payload) input;
          // kind 3 means the payload holds a TokenInfo; any other case converts the default
          // instance.
          return (R) new PayloadWrapper(payload, PayloadConverters.convertTokenInfo(
              payload.kind == 3 ? (TokenInfo) payload.value : TokenInfo.DEFAULT_INSTANCE));
        }
      case 10:
        return (R) PayloadConverters.convertHolder((Holder) input);
      // Wraps the original payload together with its converted holder.
      case 11:
        {
          Payload payload = (Payload) input;
          // kind 1 means the payload holds a Holder; any other case converts the default
          // instance.
          return (R) new PayloadWrapper(payload, PayloadConverters.convertHolder(
              payload.kind == 1 ? (Holder) payload.value : Holder.DEFAULT_INSTANCE));
        }
      case 12:
        return (R) PayloadConverters.convertTokenInfo((TokenInfo) input);
      case 13:
        return (R) ((ResultHolder) input).getResult();
      case 14:
        return (R) ((ResultBundle) input).getPair().value;
      case 15:
        {
          // Sorts the collected ranges and coalesces connected ones into a range set;
          // overlapping ranges are rejected.
          List ranges = ((RangeAccumulator) input).ranges;
          ImmutableListBuilder mergedRanges = new ImmutableListBuilder(ranges.size());
          // Sorting first means each range only needs comparing with the ones after it. The
          // input's list itself is reordered.
          Collections.sort(ranges, ValueRange.RANGE_LEX_ORDERING);
          Iterator iterator = ranges.iterator();
          PeekingIterator peekingIterator;
          // An iterator that already peeks is reused rather than wrapped again.
          if (iterator instanceof PeekingIterator) {
            peekingIterator = (PeekingIterator) iterator;
          } else {
            peekingIterator = new PeekingIterator(iterator);
          }
          // Each pass starts a run at the next unconsumed range and extends it while the following
          // range stays connected.
          while (peekingIterator.hasNext()) {
            ValueRange range = (ValueRange) peekingIterator.next();
            while (peekingIterator.hasNext()) {
              // Fills the peek slot straight from the wrapped iterator when nothing is peeked yet,
              // exposing the following range without advancing the run.
              if (!peekingIterator.hasPeeked) {
                peekingIterator.peekedElement = peekingIterator.iterator.next();
                peekingIterator.hasPeeked = true;
              }
              ValueRange nextRange = (ValueRange) peekingIterator.peekedElement;
              Bound lower = range.lower;
              Bound nextUpper = nextRange.upper;
              // These two checks end the run once the following range lies wholly above or below
              // the current one, so it starts a new run.
              if (lower.compareWith(nextUpper) > 0) {
                break;
              }
              Bound nextLower = nextRange.lower;
              Bound upper = range.upper;
              if (nextLower.compareWith(upper) > 0) {
                break;
              }
              // The intersection is the inner range when one contains the other; otherwise it
              // joins the larger lower bound with the smaller upper bound.
              int lowerComparison = lower.compareWith(nextLower);
              int upperComparison = upper.compareWith(nextUpper);
              ValueRange intersection;
              if (lowerComparison >= 0 && upperComparison <= 0) {
                intersection = range;
              } else if (lowerComparison <= 0 && upperComparison >= 0) {
                intersection = nextRange;
              } else {
                if (lowerComparison >= 0) {
                  nextLower = lower;
                }
                if (upperComparison <= 0) {
                  nextUpper = upper;
                }
                Preconditions.checkArgument(nextLower.compareWith(nextUpper) <= 0,
                    "intersection is undefined for disconnected ranges %s and %s",
                    range, nextRange);
                intersection = new ValueRange(nextLower, nextUpper);
              }
              // Connected ranges must meet with an empty intersection, as when two ranges share
              // only an endpoint. Any real overlap fails this check with the given message.
              Preconditions.checkArgument(intersection.isEmpty(),
                  "Overlapping ranges not permitted but found %s overlapping %s", range, nextRange);
              // The span keeps the current range if it contains the following one and takes the
              // following one if it contains the current. Otherwise it joins the smaller lower
              // bound with the larger upper bound.
              ValueRange following = (ValueRange) peekingIterator.next();
              Bound followingLower = following.lower;
              int spanLowerComparison = lower.compareWith(followingLower);
              Bound followingUpper = following.upper;
              int spanUpperComparison = upper.compareWith(followingUpper);
              if (spanLowerComparison <= 0 && spanUpperComparison >= 0) {
                continue;
              }
              if (spanLowerComparison >= 0 && spanUpperComparison <= 0) {
                range = following;
                continue;
              }
              if (spanLowerComparison > 0) {
                lower = followingLower;
              }
              if (spanUpperComparison < 0) {
                upper = followingUpper;
              }
              range = new ValueRange(lower, upper);
            }
            // The run has ended, so its combined span is added once.
            mergedRanges.add(range);
          }
          ImmutableList merged = mergedRanges.build();
          // Empty input returns the shared EMPTY set, and a single range equal to ALL returns the
          // shared ALL set, so neither case builds a new instance.
          if (merged.isEmpty()) {
            return (R) ValueRangeSet.EMPTY;
          }
          if (((RegularImmutableList) merged).size == 1
              && ((ValueRange) CollectionUtils.getOnlyElement(merged)).equals(ValueRange.ALL)) {
            return (R) ValueRangeSet.ALL;
          }
          return (R) new ValueRangeSet(merged);
        }
      case 16:
        // Case 16 and the default only finish a builder that is passed in as the input.
        return (R) ((ImmutableListBuilder) input).build();
      default:
        return (R) ((CollectionBuilder) input).build();
    }
  }
}
