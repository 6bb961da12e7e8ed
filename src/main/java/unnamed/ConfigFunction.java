/*
 * Bundles six unrelated one-argument functions into one Function class, choosing the behaviour
 * from the kind given to the constructor and casting both the stored target and the argument to
 * whatever that kind expects. Kinds 0 and 3 hand a string to the target parser. Kinds 1 and 4 turn
 * a parsed profile into an Optional Wi-Fi network suggestion, and kind 2 yields only the Passpoint
 * configuration. Any other kind removes a preference key through an editor. A target or argument
 * of the wrong type for the kind fails with a ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.PasspointConfiguration;

import java.util.Optional;
import java.util.function.Function;


public final class ConfigFunction implements Function {
	/**
	 * Object that does the work for each kind: a PasspointProfileParser for kinds 0 to 2, a
	 * WifiNetworkProfileParser for kinds 3 and 4, and a SharedPreferences.Editor for any other
	 * kind.
	 */
	public final Object target;

	public ConfigFunction(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Every branch falls back to the interface default, so chaining behaves the same whatever the
	 * kind.
	 */
	public final Function andThen(final Function after) {
		switch (kind) {
		case 0:
			return Function.super.andThen(after);
		case 1:
			return Function.super.andThen(after);
		case 2:
			return Function.super.andThen(after);
		case 3:
			return Function.super.andThen(after);
		case 4:
			return Function.super.andThen(after);
		default:
			return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(final Object o) {
		switch (kind) {
		case 0:
			return ((PasspointProfileParser) target).parsePasspointProfile((String) o);
		case 1:
			PasspointProfile passpointProfile = (PasspointProfile) o;
			PasspointProfileParser passpointProfileParser = (PasspointProfileParser) target;

			WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
			// The configuration is built with the parser's carrier id. When it comes back empty,
			// no Passpoint config is set and the builder carries on without one.
			Optional<PasspointConfiguration> passpointConfig =
					passpointProfile.buildPasspointConfiguration(passpointProfileParser.carrierId);
			if (passpointConfig.isPresent()) {
				try {
					builder.setPasspointConfig(passpointConfig.get());
					builder.setIsInitialAutojoinEnabled(passpointProfile.isAutojoin());
					// Metered is set only when the profile carried the attribute, so the builder's
					// default is kept otherwise.
					if (passpointProfile.hasMeteredAttr()) {
						builder.setIsMetered(passpointProfile.isMetered());
					}
				} catch (IllegalArgumentException e) {
					PasspointProfile.logger
							.atSevere()
							.withCause(e)
							.withInjectedLogSite(
									"com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
									"genPasspointSuggestion",
									91,
									"PasspointProfile.java")
							.log("The passpoint configuration is not valid.");
					// A configuration the builder rejects ends this kind with an empty Optional,
					// before any carrier or MAC settings are applied.
					return Optional.empty();
				}
			}
			// The consumer runs only when a carrier id is present, and it is given both the
			// profile and this builder.
			passpointProfileParser.carrierId.ifPresent(new CarrierConfigConsumer(passpointProfile, builder, 1));

			// An out-of-range MAC randomization value is logged and skipped, and the suggestion is
			// still built.
			if (passpointProfile.hasMacRandomizationSettingAttr()) {
				try {
					builder.setMacRandomizationSetting(passpointProfile.getMacRandomizationSetting());
				} catch (IllegalArgumentException e) {
					PasspointProfile.logger
							.atWarning()
							.withCause(e)
							.withInjectedLogSite(
									"com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
									"genPasspointSuggestion",
									108,
									"PasspointProfile.java")
							.log("Invalid MacRandomizationSetting: %d", passpointProfile.getMacRandomizationSetting());
				}
			}

			Optional optional;
			// A failed build is logged and reported as an empty Optional instead of propagating.
			try {
				optional = Optional.ofNullable(builder.build());
			} catch (IllegalStateException e) {
				PasspointProfile.logger
						.atWarning()
						.withCause(e)
						.withInjectedLogSite(
								"com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
								"genPasspointSuggestion",
								115,
								"PasspointProfile.java")
						.log("failed to create passpoint suggestion.");
				optional = Optional.empty();
			}
			return optional;
		case 2:
			PasspointProfile passpointProfile2 = (PasspointProfile) o;
			// Same configuration step as kind 1, without wrapping the result in a suggestion.
			return passpointProfile2.buildPasspointConfiguration(((PasspointProfileParser) target).carrierId);
		case 3:
			String wifiProfile = (String) o;
			return ((WifiNetworkProfileParser) target).parse(wifiProfile);
		case 4:
			WifiNetworkProfile profile = (WifiNetworkProfile) o;
			WifiNetworkSuggestion.Builder wb = new WifiNetworkSuggestion.Builder();

			wb.setSsid(profile.getSsid());

			if (profile.getHasMeteredAttr()) {
				wb.setIsMetered(profile.getIsMetered());
			}

			WifiNetworkProfileParser parser = (WifiNetworkProfileParser) target;
			// This autojoin value from the profile is overridden further down for type 0 profiles.
			wb.setIsInitialAutojoinEnabled(profile.getAutojoin());

			// The parser's default profile supplies the carrier id. When it is absent, both the
			// carrier id and the priority are left unset.
			Optional<CarrierHelper> carrierHelper = parser.defaultProfile;
			if (carrierHelper.isPresent()) {
				wb.setCarrierId(carrierHelper.get().getCarrierId());
			}

			wb.setIsHiddenSsid(profile.getIsHiddenSsid());

			// The carrier id also serves as the priority group, so priority is applied only when
			// both the attribute and the helper exist.
			if (profile.getHasPriorityAttr() && carrierHelper.isPresent()) {
				wb.setPriorityGroup(carrierHelper.get().getCarrierId()).setPriority(profile.getPriority());
			}

			if (profile.getHasMacRandomizationSettingAttr()) {
				try {
					wb.setMacRandomizationSetting(profile.getMacRandomizationSetting());
				} catch (IllegalArgumentException e) {
					WifiNetworkProfile.LOGGER
							.atWarning()
							.withCause(e)
							.withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile",
									"genWifiNetworkSuggestion", 164, "WifiNetworkProfile.java")
							.log("Invalid MacRandomizationSetting: %d", profile.getMacRandomizationSetting());
				}
			}

			// Profiles of type 0 are built without applying a credential.
			if (profile.getProfileType() == 0) {
				// Type 0 profiles always autojoin, replacing the profile's own flag set earlier.
				wb.setIsInitialAutojoinEnabled(true);
				return Optional.ofNullable(wb.build());
			}

			// Any non-zero result from applying the credential drops the suggestion without
			// logging.
			if (profile.getCredential().applyTo(wb, carrierHelper) != 0) {
				return Optional.empty();
			}

			try {
				return Optional.of(wb.build());
			} catch (IllegalStateException e) {
				WifiNetworkProfile.LOGGER
						.atWarning()
						.withCause(e)
						.withInjectedLogSite(
								"com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile",
								"genWifiNetworkSuggestion",
								181,
								"WifiNetworkProfile.java")
						.log("failed to build WifiNetworkSuggestion: %s", e);
				return Optional.empty();
			}
		default:
			final String str = (String) o;
			// Returns the editor so calls can be chained. The removal takes effect only once the
			// caller commits or applies that editor.
			return ((SharedPreferences.Editor) target).remove(str);
		}
	}

	/**
	 * As with andThen, the kind has no effect on composition.
	 */
	public final Function compose(final Function before) {
		switch (kind) {
		case 0:
			return Function.super.compose(before);
		case 1:
			return Function.super.compose(before);
		case 2:
			return Function.super.compose(before);
		case 3:
			return Function.super.compose(before);
		case 4:
			return Function.super.compose(before);
		default:
			return Function.super.compose(before);
		}
	}

	/**
	 * Selects the branch taken in apply and is fixed at construction.
	 */
	private final int kind;
}
