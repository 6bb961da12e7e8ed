/*
 * Picks one of six behaviours by an int id fixed at construction, and shares one instance per id
 * as a constant. Ids 0, 2, 3, 4 and 5 read their input as an Optional, call get() and cast the
 * held value to PasspointConfiguration, WifiNetworkSuggestion, PasspointProfile,
 * WifiNetworkProfile or WifiNetworkSuggestion. Id 1 passes its input, cast to ProfileConfigSet, to
 * a new ProfileBundleConverter. andThen and compose behave the same for every id.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.PasspointConfiguration;

import java.util.Optional;
import java.util.function.Function;


/**
 * Function selected by an id: id 1 converts its input through AccmDataManager, every other id
 * unwraps the value held by the given optional and casts it to the expected type.
 */
public final class OptionalUnwrapFunction implements Function {

  public static final OptionalUnwrapFunction PASSPOINT_CONFIGURATION_FROM_OPTIONAL =
      new OptionalUnwrapFunction(0);
  public static final OptionalUnwrapFunction SOURCE_CONVERTER = new OptionalUnwrapFunction(1);
  public static final OptionalUnwrapFunction SUGGESTION_FROM_OPTIONAL_2 =
      new OptionalUnwrapFunction(2);
  public static final OptionalUnwrapFunction PROFILE_FROM_OPTIONAL_3 =
      new OptionalUnwrapFunction(3);
  public static final OptionalUnwrapFunction SUGGESTION_FROM_OPTIONAL_4 =
      new OptionalUnwrapFunction(4);
  public static final OptionalUnwrapFunction PROFILE_FROM_OPTIONAL =
      new OptionalUnwrapFunction(5);
  /**
   * The constructor is private, so instances come only from the constants above. An id outside 0
   * to 5 therefore never reaches the switches, and the default branches simply repeat id 5.
   */
  private final int id;

  private OptionalUnwrapFunction(int id) {
    this.id = id;
  }

  /**
   * Each branch calls the same default method, so the composed function never depends on the id.
   */
  public final Function andThen(Function function) {
      switch (this.id) {
          case 0: return Function.super.andThen(function);
          case 1: return Function.super.andThen(function);
          case 2: return Function.super.andThen(function);
          case 3: return Function.super.andThen(function);
          case 4: return Function.super.andThen(function);
          case 5: default: return Function.super.andThen(function);
      }
  }

  @Override
  public final Object apply(Object obj) {
      // For every id except 1, an empty Optional makes get() throw NoSuchElementException. A held
      // value of another type, or an input that is not an Optional, throws ClassCastException.
      switch (this.id) {
          case 0: return (PasspointConfiguration) ((Optional) obj).get();
          // Id 1 takes a ProfileConfigSet directly, not an optional.
          case 1: return new ProfileBundleConverter().apply((ProfileConfigSet) obj);
          // Ids 2, 5 and default cast to the same type, so they are interchangeable here.
          case 2: return (WifiNetworkSuggestion) ((Optional) obj).get();
          case 3: return (PasspointProfile) ((Optional) obj).get();
          case 4: return (WifiNetworkProfile) ((Optional) obj).get();
          case 5: return (WifiNetworkSuggestion) ((Optional) obj).get();
          default: return (WifiNetworkSuggestion) ((Optional) obj).get();
      }
  }

  public final Function compose(Function function) {
      switch (this.id) {
          case 0: return Function.super.compose(function);
          case 1: return Function.super.compose(function);
          case 2: return Function.super.compose(function);
          case 3: return Function.super.compose(function);
          case 4: return Function.super.compose(function);
          case 5: default: return Function.super.compose(function);
      }
  }
}
