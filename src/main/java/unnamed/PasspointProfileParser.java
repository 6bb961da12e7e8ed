/*
 * Turns carrier profile XML strings into validated Passpoint profiles. The constructor passes each
 * string of the given set to parsePasspointProfile. That method points the shared pull parser at
 * the string, skips to the first PasspointProfile element and hands it to
 * parsePasspointProfileTag. That method fills a CarrierProfileBuilder from the element's
 * attributes and children, builds the profile and checks its credentials, hash algorithm and key
 * URL. A string that fails to parse, build or validate is logged and left out of profiles. All
 * parsing goes through one parser held by the base class, so calls must not overlap.
 */
package unnamed;

import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.omadm.PpsMoParser;

import java.util.Optional;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.security.cert.CertificateException;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * PasspointProfileParser is responsible for parsing a profile in the Passpoint Profile XML format.
 */
public final class PasspointProfileParser extends ProfileXmlReader {
  private static final String PARSER_CLASS =
      "com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfileParser";
  private static final String PARSER_FILE = "PasspointProfileParser.java";
  private static final String PROFILE_BUILDER_CLASS =
      "com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile$Builder";
  private static final String PROFILE_FILE = "PasspointProfile.java";

  private static final FluentLogger LOGGER = FluentLogger.forClassName(PARSER_CLASS);

  // Tag names Passpoint Profile XML.
  private static final String TAG_PASSPOINT_PROFILE = "PasspointProfile";
  private static final String TAG_GENERATE_USERNAME = "GenerateUsername";
  private static final String TAG_GENERATE_PASSWORD = "GeneratePassword";
  private static final String TAG_USE_ICCID = "UseICCID";
  private static final String TAG_USE_IMEI = "UseIMEI";
  private static final String TAG_USER_DOMAIN = "UserDomain";
  private static final String TAG_USE_IMSI = "UseIMSI";
  private static final String TAG_HASH_ALGORITHM = "HashAlgorithm";
  private static final String TAG_PPSMO = "PPSMO";
  private static final String TAG_DIGITAL_CERTIFICATE = "DigitalCertificate";
  private static final String TAG_AAA_SERVER_TRUST_ROOT_CERTIFICATE_DATA =
      "AAAServerTrustRootCertificateData";
  private static final String TAG_CLIENT_CERTIFICATE = "ClientCertificate";
  private static final String TAG_CERTIFICATE_DATA = "CertificateData";
  private static final String TAG_PRIVATE_KEY = "PrivateKey";

  // Attribute names in the Passpoint Profile XML.
  private static final String ATTR_AUTO_JOIN = "autojoin";
  private static final String ATTR_METERED = "metered";
  private static final String ATTR_PRIORITY = "priority";
  private static final String ATTR_DYNAMIC_REALM = "DynamicRealm";
  private static final String ATTR_IMSI_ENCRYPTION_KEY_URL = "ImsiEncryptionKeyUrl";
  private static final String ATTR_MAC_RANDOMIZATION_SETTING = "MacRandomizationSetting";

  /**
   * The strings given at construction; kept in the instance but not read again in this file.
   */
  private final Set<String> profileSet;
  /**
   * Filled once by the constructor with the profiles that passed parsing and validation. It holds
   * at most one profile per input string and stays empty when none pass.
   */
  public ImmutableList profiles = RegularImmutableList.EMPTY;

  /** A factory method to create a PasspointProfileParser instance. */
  static Optional<PasspointProfileParser> create(Set<String> profileSet) {
    try {
      XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      return Optional.ofNullable(new PasspointProfileParser(parser, profileSet));
    } catch (XmlPullParserException e) {
      LOGGER.atWarning()
          .withCause(e)
          .withInjectedLogSite(PARSER_CLASS, "getInstance", 104, PARSER_FILE)
          .log("failed to create the PasspointProfileParser instance");
      return Optional.empty();
    }
  }

  /**
   * Parses eagerly: before create returns, every string has been parsed once, in the set's
   * iteration order, through the same parser. The isPresent filter drops strings that yielded
   * nothing, so three strings with one bad one give a list of two.
   */
  private PasspointProfileParser(XmlPullParser parser, Set<String> profileSet) {
    super(parser);
    this.profileSet = profileSet;
    this.profiles =
        (ImmutableList)
            profileSet.stream()
                .map(this::parsePasspointProfile)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(ImmutableList.toImmutableList());
  }

  /**
   * Parses the Carrier Profile XML stream to retrieve the intended Passpoint Profile.
   *
   * <p>This method expects a full Carrier Profile data in XML tags.
   * However, it only parses {@code PasspointProfile} out of the entire XML stream.
   *
   * @param xmlString Carrier Profile XML String.
   * @return {@link Optional} of {@link PasspointProfile}
   */
  Optional<PasspointProfile> parsePasspointProfile(String xmlString) {
    Optional<PasspointProfile> profile = Optional.empty();
    // Use try-with-resources so the reader closes itself.
    try (Reader stringReader = new StringReader(xmlString)) {
      // setInput discards whatever state the previous string left, which is what lets one parser
      // serve every string in the set.
      parser.setInput(stringReader);
      // Skip ahead to the first PasspointProfile start tag.
      int eventType = parser.getEventType();
      // Only the first PasspointProfile element is parsed. A string without one runs to
      // END_DOCUMENT and returns the empty default.
      while (eventType != XmlPullParser.END_DOCUMENT) {
        if (eventType == XmlPullParser.START_TAG
            && parser.getName().equals(TAG_PASSPOINT_PROFILE)) {
          profile = parsePasspointProfileTag();
          break;
        }
        eventType = parser.next();
      }
    } catch (XmlPullParserException | IOException | CertificateException
        | IllegalArgumentException e) {
      // IllegalArgumentException also covers NumberFormatException from the priority and
      // MacRandomizationSetting attributes and the key URL check at the end of
      // parsePasspointProfileTag, so each of those drops only this one profile.
      LOGGER.atWarning()
          .withCause(e)
          .withInjectedLogSite(PARSER_CLASS, "parsePasspointProfile", 172, PARSER_FILE)
          .log("failed to parse PasspointProfile XML");
      return Optional.empty();
    }

    return profile;
  }

  /**
   * Parses a "PasspointProfile" tag, then builds and validates a PasspointProfile instance.
   *
   * <p>This method works for the following Profile types.
   * <li> Username and Password
   * <li> Shared key (SIM, AKA, and AKA')
   * <li> Certificate
   *
   * @return {@link Optional} of {@link PasspointProfile}, empty if the profile is not valid.
   * @throws XmlPullParserException for all XML parsing errors that are not IOException.
   * @throws IOException
   * @throws CertificateException
   */
  private Optional<PasspointProfile> parsePasspointProfileTag()
      throws XmlPullParserException, IOException, CertificateException {
    // The scan in parsePasspointProfile leaves the parser on this start tag; require only confirms
    // it. The attributes must be read here, before next moves the parser off the start tag.
    startTag(TAG_PASSPOINT_PROFILE);
    CarrierProfileBuilder profileBuilder = new CarrierProfileBuilder(null);
    // Default values.
    profileBuilder.setHasMeteredAttr(false);
    profileBuilder.setMetered(false);
    profileBuilder.setAutojoin(true);
    profileBuilder.setUseIccid(false);
    profileBuilder.setUseImsi(false);
    profileBuilder.setUseImei(false);
    profileBuilder.setUserDomain("");
    profileBuilder.setHashAlgorithm(0);
    profileBuilder.setHasPriorityAttr(false);
    profileBuilder.setPriority(-1);
    profileBuilder.setDynamicRealm(false);
    profileBuilder.setHasMacRandomizationSettingAttr(false);
    profileBuilder.setMacRandomizationSetting(-1);
    profileBuilder.imsiEncryptionKeyUrl = "";

    // parse attributes in the tag.
    String autoJoin = parser.getAttributeValue(null, ATTR_AUTO_JOIN);
    // Boolean.parseBoolean is true only for "true" in any case, so autojoin="yes" or "1" turns
    // auto-join off, while a missing attribute keeps it on.
    profileBuilder.setAutojoin(autoJoin != null ? Boolean.parseBoolean(autoJoin) : true);

    String metered = parser.getAttributeValue(null, ATTR_METERED);
    if (metered != null) {
      profileBuilder.setHasMeteredAttr(true);
      // Any value other than "true" gives false here, but hasMeteredAttr is still set because the
      // attribute was present.
      profileBuilder.setMetered(Boolean.parseBoolean(metered));
    }

    String priority = parser.getAttributeValue(null, ATTR_PRIORITY);
    if (priority != null) {
      profileBuilder.setHasPriorityAttr(true);
      // Integer.parseInt throws NumberFormatException on a non-numeric priority; the caller catches
      // it and drops this profile.
      profileBuilder.setPriority(Integer.parseInt(priority));
    }

    String dynamicRealm = parser.getAttributeValue(null, ATTR_DYNAMIC_REALM);
    if (dynamicRealm != null) {
      profileBuilder.setDynamicRealm(Boolean.parseBoolean(dynamicRealm));
    }

    String imsiEncryptionKeyUrl = parser.getAttributeValue(null, ATTR_IMSI_ENCRYPTION_KEY_URL);
    if (imsiEncryptionKeyUrl != null) {
      profileBuilder.imsiEncryptionKeyUrl = imsiEncryptionKeyUrl;
    }

    String macRandomizationSetting =
        parser.getAttributeValue(null, ATTR_MAC_RANDOMIZATION_SETTING);
    if (macRandomizationSetting != null) {
      profileBuilder.setHasMacRandomizationSettingAttr(true);
      // As with priority, a non-numeric value throws NumberFormatException, which the caller
      // catches to drop the profile.
      profileBuilder.setMacRandomizationSetting(Integer.parseInt(macRandomizationSetting));
    }

    // Parse inner elements.
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }
      String name = parser.getName();
      if (name.equals(TAG_GENERATE_USERNAME)) {
        // parse Generate Username.
        startTag(TAG_GENERATE_USERNAME);
        while (parser.next() != XmlPullParser.END_TAG) {
          if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
          }
          String type = parser.getName();
          if (type.equals(TAG_USE_ICCID)) {
            // readBoolean and readText consume the child through its end tag. A repeated child
            // overwrites the earlier value.
            profileBuilder.setUseIccid(readBoolean(TAG_USE_ICCID));
          } else if (type.equals(TAG_USE_IMEI)) {
            profileBuilder.setUseImei(readBoolean(TAG_USE_IMEI));
          } else if (type.equals(TAG_USER_DOMAIN)) {
            profileBuilder.setUserDomain(readText(TAG_USER_DOMAIN));
          } else {
            // Unknown tag
            LOGGER.atWarning()
                .withInjectedLogSite(PARSER_CLASS, "parseGenerateUsernameTag", 259, PARSER_FILE)
                .logWithArgument("GenerateUsername unknown tag: %s", type);
            // Unknown children are skipped with all their nesting rather than rejected, so extra
            // tags do not fail the profile.
            skipUnknownElement();
          }
        }
        endTag(TAG_GENERATE_USERNAME);
      } else if (name.equals(TAG_GENERATE_PASSWORD)) {
        // parse Generate Password.
        startTag(TAG_GENERATE_PASSWORD);
        while (parser.next() != XmlPullParser.END_TAG) {
          if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
          }
          String type = parser.getName();
          if (type.equals(TAG_USE_IMSI)) {
            profileBuilder.setUseImsi(readBoolean(TAG_USE_IMSI));
          } else if (type.equals(TAG_HASH_ALGORITHM)) {
            // readInt turns a non-numeric value into XmlPullParserException, which fails the whole
            // profile. The number itself is checked against the supported values after build.
            profileBuilder.setHashAlgorithm(readInt(TAG_HASH_ALGORITHM));
          } else {
            // Unknown tag
            LOGGER.atWarning()
                .withInjectedLogSite(PARSER_CLASS, "parseGeneratePasswordTag", 280, PARSER_FILE)
                .logWithArgument("GeneratePassword Unknown tag: %s", type);
            skipUnknownElement();
          }
        }
        endTag(TAG_GENERATE_PASSWORD);
      } else if (name.equals(TAG_DIGITAL_CERTIFICATE)) {
        // parse Digital Certificate.
        startTag(TAG_DIGITAL_CERTIFICATE);
        while (parser.next() != XmlPullParser.END_TAG) {
          if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
          }
          String type = parser.getName();
          if (type.equals(TAG_AAA_SERVER_TRUST_ROOT_CERTIFICATE_DATA)) {
            // The text is read as a PEM certificate; a CertificateException from the conversion
            // fails the whole profile.
            profileBuilder.caCertificate = readCertificate(TAG_AAA_SERVER_TRUST_ROOT_CERTIFICATE_DATA);
          } else if (type.equals(TAG_CLIENT_CERTIFICATE)) {
            // parse Client Certificate
            startTag(TAG_CLIENT_CERTIFICATE);
            while (parser.next() != XmlPullParser.END_TAG) {
              if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
              }
              String certificateTagName = parser.getName();
              if (certificateTagName.equals(TAG_CERTIFICATE_DATA)) {
                profileBuilder.clientCertificate = readCertificate(TAG_CERTIFICATE_DATA);
              } else if (certificateTagName.equals(TAG_PRIVATE_KEY)) {
                // The private key comes from the PrivateKey child as a PEM key pair. Both it and
                // the certificate are needed later if the PPS MO has a certificate credential.
                profileBuilder.privateKey = readPrivateKey();
              } else {
                // Unknown tag
                LOGGER.atWarning()
                    .withInjectedLogSite(PARSER_CLASS, "clientCertificateTag", 324, PARSER_FILE)
                    .logWithArgument("ClientCertificate unknown tag: %s", certificateTagName);
                skipUnknownElement();
              }
            }
            endTag(TAG_CLIENT_CERTIFICATE);
          } else {
            // Unknown tag
            LOGGER.atWarning()
                .withInjectedLogSite(PARSER_CLASS, "parseDigitalCertificateTag", 302, PARSER_FILE)
                .logWithArgument("DigitalCertificate unknown tag: %s", type);
            skipUnknownElement();
          }
        }
        endTag(TAG_DIGITAL_CERTIFICATE);
      } else if (name.equals(TAG_PPSMO)) {
        // nextToken is used below instead of next because next reports CDATA content as TEXT,
        // while nextToken reports it as CDSECT, the event the loop waits for.
        startTag(TAG_PPSMO);
        // The PPS MO tree is carried in a CDATA section.
        int token = parser.nextToken();
        // Tokens before the CDATA section, such as whitespace or comments, are skipped; a PPSMO
        // element without CDATA stops at the end of input, where nextTag below fails the profile.
        while (token != XmlPullParser.CDSECT && token != XmlPullParser.END_DOCUMENT) {
          token = parser.nextToken();
        }
        String ppsMoText = parser.getText();
        // nextTag skips whitespace after the CDATA section. Any element after it makes the require
        // in endTag throw, and non-whitespace text makes nextTag itself throw.
        parser.nextTag();
        endTag(TAG_PPSMO);
        // The PPS MO text is handed to the platform parser; a missing configuration is caught by
        // the null check after build.
        profileBuilder.passpointConfig = PpsMoParser.parseMoText(ppsMoText);
      } else {
        // Unknown tag
        LOGGER.atWarning()
            .withInjectedLogSite(PARSER_CLASS, "parsePasspointProfileTag", 235, PARSER_FILE)
            .logWithArgument("PasspointProfile unknown tag: %s", name);
        skipUnknownElement();
      }
    }
    // The loop exited on an end tag; require confirms it belongs to PasspointProfile.
    endTag(TAG_PASSPOINT_PROFILE);

    PasspointProfile profile;
    try {
      // build may throw IllegalStateException. It is handled here, not by the caller, so it is
      // logged and gives an empty result.
      profile = profileBuilder.build();
    } catch (IllegalStateException e) {
      PasspointProfile.logger.atWarning()
          .withCause(e)
          .withInjectedLogSite(PROFILE_BUILDER_CLASS, "build", 322, PROFILE_FILE)
          .log("failed to build a PasspointProfile instance");
      return Optional.empty();
    }

    // Validate the built profile.
    PasspointConfiguration config = profile.passpointConfiguration;
    // A built profile without a configuration is rejected; logInvalidProfile receives null in this
    // case.
    if (config == null) {
      PasspointProfile.logger.atWarning()
          .withInjectedLogSite(PROFILE_BUILDER_CLASS, "validate", 335, PROFILE_FILE)
          .log("PasspointConfiguration is not set");
      logInvalidProfile(config);
      return Optional.empty();
    }
    // The ICCID, IMSI and IMEI flags are accepted only when the PPS MO has a user credential. For
    // example, a PPS MO with only a SIM credential and UseIMSI set to true is rejected.
    if (config.getCredential().getUserCredential() == null
        && (profile.useIccid || profile.useImsi || profile.useImei)) {
      PasspointProfile.logger.atWarning()
          .withInjectedLogSite(PROFILE_BUILDER_CLASS, "validate", 341, PROFILE_FILE)
          .log("useICCID, useIMSI and useImei are only applicable for username/password Profile");
      logInvalidProfile(config);
      return Optional.empty();
    }
    // A certificate credential needs both the client certificate and the client key; if either is
    // missing, the profile is rejected.
    if (config.getCredential().getCertCredential() != null) {
      if (profile.clientCertificate == null) {
        PasspointProfile.logger.atWarning()
            .withInjectedLogSite(PROFILE_BUILDER_CLASS, "validate", 348, PROFILE_FILE)
            .log("Client certificate is not set for certificate profile");
        logInvalidProfile(config);
        return Optional.empty();
      }
      if (profile.clientPrivateKey == null) {
        PasspointProfile.logger.atWarning()
            .withInjectedLogSite(PROFILE_BUILDER_CLASS, "validate", 352, PROFILE_FILE)
            .log("Client private key is not set for certificate profile");
        logInvalidProfile(config);
        return Optional.empty();
      }
    }
    int hashAlgorithm = profile.hashAlgorithm;
    // Accepted values are 0, 1, 2 and 5000; the two bounds pin the last case to exactly 5000.
    // Anything else, such as 3, falls through to the warning below. The default 0 passes when no
    // HashAlgorithm child is given.
    if (hashAlgorithm == 1
        || hashAlgorithm == 2
        || hashAlgorithm == 0
        || (hashAlgorithm <= 5000 && hashAlgorithm >= 5000)) {
      // The key URL is allowed only alongside a SIM credential in the PPS MO.
      if (config.getCredential().getSimCredential() == null
          && profile.getEncryptionKeyUrl().isPresent()) {
        // This throws instead of returning empty; the catch in parsePasspointProfile drops the
        // profile.
        throw new IllegalArgumentException(
            "ImsiEncryptionKeyUrl is only applicable for EAP-SIM/AKA/AKA' profile");
      }
      return Optional.of(profile);
    }
    // Reached only for an unsupported hash algorithm value.
    PasspointProfile.logger.atWarning()
        .withInjectedLogSite(PROFILE_BUILDER_CLASS, "validate", 361, PROFILE_FILE)
        .logWithInt("Unsupported HashAlgorithm %s", hashAlgorithm);
    logInvalidProfile(config);
    return Optional.empty();
  }

  /**
   * Logs the configuration through its string form; it is null when called from the
   * missing-configuration check.
   */
  private static void logInvalidProfile(PasspointConfiguration config) {
    PasspointProfile.logger.atWarning()
        .withInjectedLogSite(PROFILE_BUILDER_CLASS, "build", 326, PROFILE_FILE)
        .logWithArgument("passpoint profile is not valid: %s", config);
  }
}
