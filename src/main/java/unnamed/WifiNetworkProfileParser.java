/*
 * Turns a set of XML strings into a list of checked Wi-Fi network profiles. create builds one pull
 * parser with namespace processing off, and the constructor runs parseProfile on every input at
 * once to fill networks. parseProfile finds the first WifiNetwork element and hands it to
 * parseWifiNetworkTag, which reads its attributes and its SSID and Credential children.
 * parseCredentialTag builds a username, certificate or SIM credential, and validateProfile plus
 * the two credential validators then check how the settings combine. The inputs share one parser,
 * which setInput resets for each string, so they are parsed one after another. A failure in one
 * input is logged and drops only that input.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.util.Optional;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/** An instance of the {@code WifiNetworkProfileParser} can parse the profile XML file. */
public final class WifiNetworkProfileParser extends ProfileXmlReader {

    /**
     * Logger for parser-level warnings such as creation failures, parse failures and skipped
     * unknown tags; validation problems are logged through WifiNetworkProfile.LOGGER instead.
     */
    private static final FluentLogger LOGGER =
            FluentLogger.forClassName(
                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser");

    /**
     * Set once, in the constructor, to the profiles that passed validation. The order follows the
     * iteration order of the input Set, and toImmutableList keeps duplicates, so two different
     * strings that describe the same network both appear.
     */
    public ImmutableList networks;
    /**
     * The Set given to create, stored by reference; the constructor streams it once to build
     * networks.
     */
    private final Set inputs;

    /**
     * Private, so instances come only from create. Every input is parsed before the constructor
     * returns, so networks is already complete when create hands back the instance.
     */
    private WifiNetworkProfileParser(XmlPullParser parser, Set inputs) {
        super(parser);
        this.inputs = inputs;
        // Keep only the inputs that parse into a valid profile
        this.networks =
                (ImmutableList)
                        inputs.stream()
                                .map(input -> parseProfile((String) input))
                                .filter(profile -> ((Optional) profile).isPresent())
                                .map(profile -> ((Optional) profile).get())
                                .collect(ImmutableList.toImmutableList());
    }

    /**
     * Get the instance of {@code WifiNetworkProfileParser}
     *
     * @return An Optional {@code WifiNetworkProfileParser}
     */
    static Optional<WifiNetworkProfileParser> create(Set inputs) {
        // Stays null when the parser cannot be set up, which turns into an empty Optional at the
        // return.
        WifiNetworkProfileParser wifiNetworkProfileParser = null;
        try {
            // The factory and the parser are the only steps that can throw XmlPullParserException
            // here; parseProfile catches its own parse errors, so a bad input never reaches this
            // catch.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // With namespace processing off, tag and attribute names are matched by their raw
            // text, so a prefixed name such as "x:SSID" would not match "SSID". setFeature throws
            // XmlPullParserException if the parser does not support the feature.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            // Parsing of all inputs happens inside this call.
            wifiNetworkProfileParser = new WifiNetworkProfileParser(parser, inputs);
        } catch (XmlPullParserException e) {
            // Only a failure to build or configure the parser is logged here; no profiles are
            // produced in that case.
            LOGGER.atWarning().withCause(e)
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                            "getInstance",
                                            143,
                                            "WifiNetworkProfileParser.java")
                    .log("failed to create the WifiNetworkProfileParser instance");
        }
        // Empty only when parser setup failed. An instance whose networks list is empty, because
        // the set was empty or every input was rejected, is still returned as present.
        return Optional.ofNullable(wifiNetworkProfileParser);
    }

    /**
     * Parsing the XML file to a WifiNetworkProfile object
     *
     * @return The parsing result
     */
    final Optional<WifiNetworkProfile> parseProfile(String input) {
        // Parse the XML string to WiFi profile
        try (Reader stringReader = new StringReader(input)) {
            // setInput resets the shared parser to the start of this string, which lets one parser
            // serve every input in turn.
            parser.setInput(stringReader);

            String tag;
            // Right after setInput the event is START_DOCUMENT; the loop walks events until it
            // reaches a start tag.
            int eventType = parser.getEventType();
            // Only the first WifiNetwork element is used, because the method returns as soon as it
            // is handled. Other start tags, such as an outer wrapper element, are passed over, so
            // for <Profiles><WifiNetwork>…</WifiNetwork><WifiNetwork>…</WifiNetwork></Profiles>
            // only the first network is read.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    // The parser is now on the WifiNetwork start tag, which parseWifiNetworkTag
                    // needs in order to read the element's attributes before it moves on.
                    if (tag.equals("WifiNetwork")) {
                        // parse child tags
                        WifiNetworkProfileBuilder wifiNetworkProfileBuilder = parseWifiNetworkTag();
                        // validate if it is a proper wifi profile file
                        return validateProfile(wifiNetworkProfileBuilder.build());
                    }
                }
                // Advances to the next event; text and end tags before the first WifiNetwork are
                // ignored.
                eventType = parser.next();
            }
            // Reached when the document ends without any WifiNetwork element, for example an input
            // of "<Foo/>". Nothing is logged in this case.
            return Optional.empty();
        } catch (XmlPullParserException | IOException | CertificateException | IllegalStateException
                | IllegalArgumentException e) {
            // Integer.parseInt failures are NumberFormatException, a subclass of
            // IllegalArgumentException, so bad numeric attributes are caught by this clause too.
            LOGGER.atWarning().withCause(e)
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                            "parseWifiNetworkProfile",
                                            217,
                                            "WifiNetworkProfileParser.java")
                    .log("failed to parse WifiNetworkProfile XML");
        }
        // This is reached after a logged XML, IO, certificate or attribute value failure, or a
        // profile missing a required property such as its SSID. Only this input is dropped.
        return Optional.empty();
    }

    /** Checks that the credential matches the profile type, logging the first problem found. */
    private static Optional<WifiNetworkProfile> validateProfile(WifiNetworkProfile profile) {
        // The checks run in order and stop at the first failure, so only one problem is logged for
        // each rejected profile.
        if (profile.ssid == null) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$Builder",
                                            "validate",
                                            246,
                                            "WifiNetworkProfile.java")
                    .log("ssid is not set");
            return Optional.empty();
        }
        // The type is 0 unless parseCredentialTag saw a UsernamePassword (1), DigitalCertificate
        // (2) or SIM (3) element.
        int profileType = profile.profileType;
        SuggestionCredential credential = profile.credential;
        // An open profile, type 0, passes only when no credential is attached; a type 0 profile
        // with a null credential continues to the later checks.
        if (profileType == 0 && credential != null) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$Builder",
                                            "validate",
                                            252,
                                            "WifiNetworkProfile.java")
                    .log("open credential type, but credential instance is set");
            return Optional.empty();
        }
        // A null credential fails instanceof. For example, a UsernamePassword element whose
        // credential was dropped in parseCredentialTag leaves type 1 with no credential, and the
        // profile is rejected here.
        if (profileType == 1 && !(credential instanceof UsernameCredential)) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$Builder",
                                            "validate",
                                            257,
                                            "WifiNetworkProfile.java")
                    .log("username credential type, the other credential instance is set");
            return Optional.empty();
        }
        // Same rule for certificate profiles: a DigitalCertificate without at least one domain
        // name leaves the credential unset, and the profile ends here.
        if (profileType == 2 && !(credential instanceof CertificateCredential)) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$Builder",
                                            "validate",
                                            262,
                                            "WifiNetworkProfile.java")
                    .log("certificate credential type, the other credential instance is set");
            return Optional.empty();
        }
        // Same rule for SIM profiles; isValidSimCredential rejects without logging, so this
        // message is the only log for a SIM credential that failed its checks.
        if (profileType == 3 && !(credential instanceof SimCredential)) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$Builder",
                                            "validate",
                                            266,
                                            "WifiNetworkProfile.java")
                    .log("sim credential type, the other credential instance is set");
            return Optional.empty();
        }
        // This throws instead of returning empty. parseProfile catches it, logs it and drops only
        // this input.
        if (profileType != 3 && profile.getOptionalImsiKeyUrl().isPresent()) {
            throw new IllegalArgumentException(
                    "ImsiEncryptionKeyUrl is only applicable for EAP-SIM/AKA/AKA' profile");
        }
        // Returns the built profile unchanged once every check has passed.
        return Optional.of(profile);
    }

    /**
     * Parse Wifi element
     *
     * @return A {@code WifiNetworkProfileBuilder} with the data generated from this method.
     */
    private WifiNetworkProfileBuilder parseWifiNetworkTag()
            throws XmlPullParserException, IOException, CertificateException {
        String tag;
        boolean isHiddenSsid;
        // Called while the parser sits on the WifiNetwork start tag found by parseProfile.
        startTag("WifiNetwork");
        // Every setting gets a default before the attributes are read, so a profile whose
        // attributes are all absent still builds. The has...Attr flags stay false to show that an
        // attribute was absent, and priority and MAC randomization hold -1 in that case.
        WifiNetworkProfileBuilder wifiNetworkProfileBuilder = new WifiNetworkProfileBuilder(null);
        // Stays 0 (open) unless a recognised child of Credential sets 1, 2 or 3.
        wifiNetworkProfileBuilder.setProfileType(0);
        wifiNetworkProfileBuilder.setAutojoin(true);
        wifiNetworkProfileBuilder.setHasMeteredAttr(false);
        wifiNetworkProfileBuilder.setIsMetered(false);
        wifiNetworkProfileBuilder.setIsHiddenSsid(false);
        wifiNetworkProfileBuilder.setHasPriorityAttr(false);
        wifiNetworkProfileBuilder.setPriority(-1);
        wifiNetworkProfileBuilder.setHasMacRandomizationSettingAttr(false);
        wifiNetworkProfileBuilder.setMacRandomizationSetting(-1);
        // Replaced only when the ImsiEncryptionKeyUrl attribute is present.
        wifiNetworkProfileBuilder.imsiEncryptionKeyUrl = "";
        // Read attributes
        boolean isAutojoin = true;
        // Attributes belong to the current start tag, so they must all be read before
        // parser.next() moves past it.
        String isAutojoinValue = parser.getAttributeValue(null, "autojoin");
        if (isAutojoinValue != null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; autojoin="yes"
            // therefore turns autojoin off, while a missing attribute keeps the default true.
            isAutojoin = Boolean.parseBoolean(isAutojoinValue);
        }
        wifiNetworkProfileBuilder.setAutojoin(isAutojoin);
        // hasMeteredAttr separates an explicit metered="false" from a missing attribute; both
        // leave isMetered false.
        String isMeteredValue = parser.getAttributeValue(null, "metered");
        if (isMeteredValue != null) {
            wifiNetworkProfileBuilder.setHasMeteredAttr(true);
            wifiNetworkProfileBuilder.setIsMetered(Boolean.parseBoolean(isMeteredValue));
        }
        // parseBoolean(null) is false, so a missing hiddenSSID attribute means a visible network.
        isHiddenSsid = Boolean.parseBoolean(parser.getAttributeValue(null, "hiddenSSID"));
        wifiNetworkProfileBuilder.setIsHiddenSsid(isHiddenSsid);
        // priority, optional
        String priorityAttr = parser.getAttributeValue(null, "priority");
        // No range check here: priority="5" stores 5 and priority="-3" stores -3, while
        // priority="high" throws NumberFormatException, and parseProfile drops the whole input.
        if (priorityAttr != null) {
            wifiNetworkProfileBuilder.setHasPriorityAttr(true);
            wifiNetworkProfileBuilder.setPriority(Integer.parseInt(priorityAttr));
        }
        String macRandomizationSettingAttr =
                parser.getAttributeValue(null, "MacRandomizationSetting");
        // Handled like priority: a non-numeric value drops the input, and a numeric value is
        // stored without a range check.
        if (macRandomizationSettingAttr != null) {
            wifiNetworkProfileBuilder.setHasMacRandomizationSettingAttr(true);
            wifiNetworkProfileBuilder.setMacRandomizationSetting(
                    Integer.parseInt(macRandomizationSettingAttr));
        }
        // Stored for any profile type, but validateProfile throws if a profile that is not type 3
        // carries a key URL.
        String imsiEncryptionKeyUrl = parser.getAttributeValue(null, "ImsiEncryptionKeyUrl");
        if (imsiEncryptionKeyUrl != null) {
            wifiNetworkProfileBuilder.imsiEncryptionKeyUrl = imsiEncryptionKeyUrl;
        }

        // Parse the child elements
        int eventType;
        // Each branch below consumes its whole child element, so the first END_TAG this loop meets
        // is the closing tag of WifiNetwork itself. Text and whitespace events are passed over,
        // because only START_TAG is handled.
        while (true) {
            if (parser.next() == XmlPullParser.END_TAG) {
                break;
            }
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                tag = parser.getName();
                // The same builder is passed in and returned. A second Credential element runs
                // again on it and can change the profile type without replacing the stored
                // credential.
                if (tag.equals("Credential")) {
                    wifiNetworkProfileBuilder =
                            parseCredentialTag(wifiNetworkProfileBuilder, parser);
                } else if (tag.equals("SSID")) {
                    // A null result is turned into an exception here rather than stored as the
                    // SSID.
                    String ssid = readText("SSID");
                    if (ssid == null) {
                        throw new NullPointerException("Null ssid");
                    }
                    // With repeated SSID elements, the last one wins.
                    wifiNetworkProfileBuilder.ssid = ssid;
                } else {
                    // Skip this tag
                    LOGGER.atWarning()
                                            .withLogSite(
                                                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                    "parseWifiNetworkTag",
                                                    273,
                                                    "WifiNetworkProfileParser.java")
                            .log("WifiNetwork unknown tag: %s", tag);
                    // An unknown child such as <Comment> is logged and its whole subtree skipped,
                    // so parsing continues with the next sibling.
                    skipUnknownElement();
                }
            }
        }
        // Reached once the loop has stopped on the WifiNetwork end tag.
        endTag("WifiNetwork");
        return wifiNetworkProfileBuilder;
    }

    /**
     * For each recognised child of Credential, sets the profile type first and then builds and
     * checks one credential, storing it only if it is valid. When a credential is rejected the
     * type has still changed, while the builder keeps its earlier credential or none. For example,
     * a valid UsernamePassword followed by an invalid SIM leaves type 3 with a UsernameCredential,
     * which validateProfile rejects.
     */
    private WifiNetworkProfileBuilder parseCredentialTag(
            WifiNetworkProfileBuilder wifiNetworkProfileBuilder,
            XmlPullParser parser)
            throws XmlPullParserException, IOException, CertificateException {
        String tag;
        UsernameCredentialBuilder usernameCredentialBuilder;

        int eventType;
        CertificateCredentialBuilder certificateCredentialBuilder;
        Optional<UsernameCredential> of;
        Optional<CertificateCredential> certificateCredential;
        Optional<SimCredential> empty;
        SimCredentialBuilder simCredentialBuilder;
        // Called while the parser is on the Credential start tag.
        startTag("Credential");
        while (true) {
            // Same loop pattern as in parseWifiNetworkTag: the first END_TAG is Credential's own,
            // because each branch consumes its child fully.
            if (parser.next() == XmlPullParser.END_TAG) {
                break;
            }
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if (tag.equals("UsernamePassword")) {
                    // Set before the contents are read, so type 1 is recorded even if this
                    // credential is later rejected.
                    wifiNetworkProfileBuilder.setProfileType(1);
                    startTag("UsernamePassword");
                    // Defaults before the children are read: no ICCID, IMEI or IMSI use, hash
                    // algorithm 0, -1 for EAP type and inner EAP type to mark them unset, and an
                    // empty domain list. A credential with no EAPType child therefore keeps -1 and
                    // fails the EAP type check.
                    usernameCredentialBuilder = new UsernameCredentialBuilder(null);
                    usernameCredentialBuilder.setUseIccid(false);
                    usernameCredentialBuilder.setUseImei(false);
                    usernameCredentialBuilder.setUserDomain("");
                    usernameCredentialBuilder.setUseImsi(false);
                    usernameCredentialBuilder.setHashAlgorithm(0);
                    usernameCredentialBuilder.setEapType(-1);
                    usernameCredentialBuilder.setInnerEapType(-1);
                    usernameCredentialBuilder.setDomainNames(RegularImmutableList.EMPTY);
                    while (true) {
                        if (parser.next() == XmlPullParser.END_TAG) {
                            break;
                        }
                        eventType = parser.getEventType();
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = parser.getName();
                            // Username, Password, EAPMethod and AAAServerTrustRoot each open a
                            // nested loop that ends on that child's own end tag.
                            if (tag.equals("Username")) {
                                startTag("Username");
                                while (true) {
                                    if (parser.next() == XmlPullParser.END_TAG) {
                                        break;
                                    }
                                    eventType = parser.getEventType();
                                    if (eventType == XmlPullParser.START_TAG) {
                                        tag = parser.getName();
                                        if (tag.equals("OuterIdentity")) {
                                            // Handled like SSID: a null result is turned into an
                                            // exception rather than stored.
                                            String outerIdentity = readText("OuterIdentity");
                                            if (outerIdentity == null) {
                                                throw new NullPointerException(
                                                        "Null outerIdentity");
                                            }
                                            usernameCredentialBuilder.outerIdentity = outerIdentity;
                                        } else if (tag.equals("UseICCID")) {
                                            // UseICCID and UseIMEI are mutually exclusive, and
                                            // neither may be combined with a Value;
                                            // isValidUsernameCredential checks this.
                                            usernameCredentialBuilder.setUseIccid(
                                                    readBoolean("UseICCID"));
                                        } else if (tag.equals("UseIMEI")) {
                                            usernameCredentialBuilder.setUseImei(
                                                    readBoolean("UseIMEI"));
                                        } else if (tag.equals("UserDomain")) {
                                            // Replaces the empty default user domain.
                                            usernameCredentialBuilder.setUserDomain(
                                                    readText("UserDomain"));
                                        } else if (tag.equals("Value")) {
                                            // Inside Username, a Value element is the user name;
                                            // inside Password, the same tag name holds the Base64
                                            // password.
                                            usernameCredentialBuilder.username = readText("Value");
                                        } else {
                                            LOGGER.atWarning()
                                                                    .withLogSite(
                                                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                            "parseUsernameTag",
                                                                            404,
                                                                            "WifiNetworkProfileParser.java")
                                                    .log("Username unknown tag: %s", tag);
                                            skipUnknownElement();
                                        }
                                    }
                                }
                                endTag("Username");
                            } else if (tag.equals("Password")) {
                                // Holds the hash algorithm, the IMSI flag and the password value,
                                // whose combinations isValidUsernameCredential restricts.
                                startTag("Password");
                                while (true) {
                                    if (parser.next() == XmlPullParser.END_TAG) {
                                        break;
                                    }
                                    eventType = parser.getEventType();
                                    if (eventType == XmlPullParser.START_TAG) {
                                        tag = parser.getName();
                                        if (tag.equals("HashAlgorithm")) {
                                            // Only 0, 1, 2 and 5000 pass the validator; a
                                            // HashAlgorithm of 3 is parsed here but rejected
                                            // later.
                                            usernameCredentialBuilder.setHashAlgorithm(
                                                    readInt("HashAlgorithm"));
                                        } else if (tag.equals("UseIMSI")) {
                                            usernameCredentialBuilder.setUseImsi(
                                                    readBoolean("UseIMSI"));
                                        } else if (tag.equals("Value")) {
                                            // The element text is Base64, not the plain password.
                                            String encodedPassword = readText("Value");
                                            String password;
                                            try {
                                                // Flag 2 is NO_WRAP in android.util.Base64, and the
                                                // decoded bytes are read as UTF-8; for example
                                                // "cGFzcw==" becomes "pass".
                                                password =
                                                        new String(
                                                                Base64.decode(encodedPassword, 2),
                                                                StandardCharsets.UTF_8);
                                            } catch (IllegalArgumentException e) {
                                                // Turns a Base64 format error into an
                                                // XmlPullParserException that carries the parser's
                                                // position; parseProfile logs it and drops this
                                                // input.
                                                throw new XmlPullParserException(
                                                        "XML format error", parser, e);
                                            }
                                            // A password set here may not be combined with UseIMSI
                                            // or with hash algorithm 5000 in the validator.
                                            usernameCredentialBuilder.password = password;
                                        } else {
                                            LOGGER.atWarning()
                                                                    .withLogSite(
                                                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                            "parsePasswordTag",
                                                                            427,
                                                                            "WifiNetworkProfileParser.java")
                                                    .log("Password unknown tag: %s", tag);
                                            skipUnknownElement();
                                        }
                                    }
                                }
                                endTag("Password");
                            } else if (tag.equals("EAPMethod")) {
                                startTag("EAPMethod");
                                while (true) {
                                    if (parser.next() == XmlPullParser.END_TAG) {
                                        break;
                                    }
                                    eventType = parser.getEventType();
                                    if (eventType == XmlPullParser.START_TAG) {
                                        tag = parser.getName();
                                        if (tag.equals("EAPType")) {
                                            // Only 21 is accepted by isValidUsernameCredential.
                                            usernameCredentialBuilder.setEapType(
                                                    readInt("EAPType"));
                                        } else if (tag.equals("InnerEAPType")) {
                                            // Any value other than -1 here leads to rejection in
                                            // isValidUsernameCredential.
                                            usernameCredentialBuilder.setInnerEapType(
                                                    readInt("InnerEAPType"));
                                        } else if (tag.equals("InnerMethod")) {
                                            // The name must appear in WifiNetwork.eapMethods, and
                                            // it must be the only inner setting, for the
                                            // credential to pass.
                                            usernameCredentialBuilder.innerMethod =
                                                    readText("InnerMethod");
                                        } else {
                                            LOGGER.atWarning()
                                                                    .withLogSite(
                                                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                            "parseEapMethodTag",
                                                                            450,
                                                                            "WifiNetworkProfileParser.java")
                                                    .log("EapMethod unknown tag: %s", tag);
                                            skipUnknownElement();
                                        }
                                    }
                                }
                                endTag("EAPMethod");
                            } else if (tag.equals("AAAServerTrustRoot")) {
                                startTag("AAAServerTrustRoot");
                                while (true) {
                                    if (parser.next() == XmlPullParser.END_TAG) {
                                        break;
                                    }
                                    eventType = parser.getEventType();
                                    if (eventType == XmlPullParser.START_TAG) {
                                        tag = parser.getName();
                                        if (tag.equals("CertificateData")) {
                                            // readCertificate may throw CertificateException,
                                            // which propagates to parseProfile and drops the
                                            // input.
                                            usernameCredentialBuilder.caCertificate =
                                                    readCertificate("CertificateData");
                                        } else if (tag.equals("DomainNames")) {
                                            // Replaces the empty default; the validator needs at
                                            // least one domain name.
                                            usernameCredentialBuilder.setDomainNames(
                                                    readDomainNames());
                                        } else {
                                            LOGGER.atWarning()
                                                                    .withLogSite(
                                                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                            "parseTrustRootTag",
                                                                            471,
                                                                            "WifiNetworkProfileParser.java")
                                                    .log("TrustRoot unknown tag: %s", tag);
                                            skipUnknownElement();
                                        }
                                    }
                                }
                                endTag("AAAServerTrustRoot");
                            } else {
                                LOGGER.atWarning()
                                                        .withLogSite(
                                                                "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                "parseUsernamePasswordTag",
                                                                328,
                                                                "WifiNetworkProfileParser.java")
                                        .log("UsernamePassword unknown tag: %s", tag);
                                skipUnknownElement();
                            }
                        }
                    }
                    // Reached after the UsernamePassword loop stops on that element's end tag.
                    endTag("UsernamePassword");
                    try {
                        // If build throws IllegalStateException, the failure is logged and treated
                        // as if no credential had been built.
                        of = Optional.of(usernameCredentialBuilder.build());
                    } catch (IllegalStateException e2) {
                        WifiNetworkProfile.LOGGER
                                                                                .atWarning()
                                                                .withCause(e2)
                                                .withLogSite(
                                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                                        "build",
                                                        455,
                                                        "WifiNetworkProfile.java")
                                .log("failed to build a usernameCredential instance");
                        // From here the credential is treated as absent, exactly like one that
                        // fails validation.
                        of = Optional.empty();
                    }
                    // Optional.filter runs the validator only when a credential was built; an
                    // empty Optional stays empty without being checked.
                    of = of.filter(credential -> isValidUsernameCredential(credential));
                    // Only a valid credential is stored. Otherwise the builder keeps whatever
                    // credential an earlier Credential child stored, or none.
                    if (true == of.isPresent()) {
                        wifiNetworkProfileBuilder.credential = (SuggestionCredential) of.get();
                    }
                } else if (tag.equals("DigitalCertificate")) {
                    // Set first, as in the username branch, so an invalid certificate credential
                    // still leaves type 2.
                    wifiNetworkProfileBuilder.setProfileType(2);
                    startTag("DigitalCertificate");
                    // No defaults are set on this builder, unlike the username and SIM builders.
                    certificateCredentialBuilder = new CertificateCredentialBuilder(null);
                    while (true) {
                        if (parser.next() == XmlPullParser.END_TAG) {
                            break;
                        }
                        eventType = parser.getEventType();
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = parser.getName();
                            if (tag.equals("ClientCertificate")) {
                                startTag("ClientCertificate");
                                // The same end-tag loop as elsewhere, written in the while
                                // condition; it stops on the ClientCertificate end tag.
                                while (parser.next() != XmlPullParser.END_TAG) {
                                    eventType = parser.getEventType();
                                    if (eventType == XmlPullParser.START_TAG) {
                                        tag = parser.getName();
                                        if (tag.equals("CertificateData")) {
                                            X509Certificate clientCertificate =
                                                    readCertificate("CertificateData");
                                            // A client certificate and its private key must both
                                            // be readable; a null from either reader is turned
                                            // into an exception instead of being stored.
                                            if (clientCertificate == null) {
                                                throw new NullPointerException(
                                                        "Null clientCertificate");
                                            }
                                            certificateCredentialBuilder.clientCertificate =
                                                    clientCertificate;
                                        } else if (tag.equals("PrivateKey")) {
                                            PrivateKey clientPrivateKey = readPrivateKey();
                                            if (clientPrivateKey == null) {
                                                throw new NullPointerException(
                                                        "Null clientPrivateKey");
                                            }
                                            certificateCredentialBuilder.clientPrivateKey =
                                                    clientPrivateKey;
                                        } else {
                                            LOGGER.atWarning()
                                                                    .withLogSite(
                                                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                            "parseClientCertificateTag",
                                                                            516,
                                                                            "WifiNetworkProfileParser.java")
                                                    .log("ClientCertificate unknown tag: %s", tag);
                                            skipUnknownElement();
                                        }
                                    }
                                }
                                endTag("ClientCertificate");
                            } else if (tag.equals("AAAServerTrustRoot")) {
                                startTag("AAAServerTrustRoot");
                                while (true) {
                                    if (parser.next() == XmlPullParser.END_TAG) {
                                        break;
                                    }
                                    eventType = parser.getEventType();
                                    if (eventType == XmlPullParser.START_TAG) {
                                        tag = parser.getName();
                                        if (tag.equals("CertificateData")) {
                                            // Unlike the client certificate, the CA certificate is
                                            // stored without a null check.
                                            certificateCredentialBuilder.caCertificate =
                                                    readCertificate("CertificateData");
                                        } else if (tag.equals("DomainNames")) {
                                            // Copied into an ImmutableList; the filter after build
                                            // requires this list to be non-empty.
                                            certificateCredentialBuilder.domainNames =
                                                    ImmutableList.copyOf(readDomainNames());
                                        } else {
                                            LOGGER.atWarning()
                                                                    .withLogSite(
                                                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                            "parseTrustRootTag",
                                                                            493,
                                                                            "WifiNetworkProfileParser.java")
                                                    .log("TrustRoot unknown tag: %s", tag);
                                            skipUnknownElement();
                                        }
                                    }
                                }
                                endTag("AAAServerTrustRoot");
                            } else {
                                LOGGER.atWarning()
                                                        .withLogSite(
                                                                "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                "parseDigitalCertificateTag",
                                                                351,
                                                                "WifiNetworkProfileParser.java")
                                        .log("DigitalCertificate unknown tag: %s", tag);
                                skipUnknownElement();
                            }
                        }
                    }
                    // Reached after the DigitalCertificate loop stops on its end tag.
                    endTag("DigitalCertificate");
                    try {
                        // A certificate credential needs at least one domain name
                        certificateCredential =
                                Optional.of(
                                                certificateCredentialBuilder
                                                        .build())
                                        .filter(credential -> !credential.domainNames.isEmpty());
                    } catch (IllegalStateException e3) {
                        WifiNetworkProfile.LOGGER
                                                                                .atWarning()
                                                                .withCause(e3)
                                                .withLogSite(
                                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$CertificateCredential$Builder",
                                                        "build",
                                                        581,
                                                        "WifiNetworkProfile.java")
                                .log("failed to build a certificateCredential instance");
                        // A build failure leaves no certificate credential, so validateProfile
                        // later rejects the profile as type 2 without a CertificateCredential.
                        certificateCredential = Optional.empty();
                    }
                    // Stored only when it was built and has at least one domain name.
                    if (true == certificateCredential.isPresent()) {
                        wifiNetworkProfileBuilder.credential =
                                (SuggestionCredential) certificateCredential.get();
                    }
                } else if (tag.equals("SIM")) {
                    // Set first, so a rejected SIM credential still marks the profile as type 3.
                    wifiNetworkProfileBuilder.setProfileType(3);
                    startTag("SIM");
                    simCredentialBuilder = new SimCredentialBuilder(null);
                    // Defaults the prefix so that, without a DecoratedIdentityPrefix element, the
                    // validator sees the default value rather than an unset field.
                    simCredentialBuilder.setDecoratedIdentityPrefix("");
                    while (true) {
                        if (parser.next() == XmlPullParser.END_TAG) {
                            break;
                        }
                        eventType = parser.getEventType();
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = parser.getName();
                            if (tag.equals("EAPType")) {
                                // setFlags is set to 1 together with eapType and is changed only
                                // on this branch.
                                simCredentialBuilder.eapType = readInt("EAPType");
                                simCredentialBuilder.setFlags = 1;
                            } else if (tag.equals("DecoratedIdentityPrefix")) {
                                simCredentialBuilder.setDecoratedIdentityPrefix(
                                        readText("DecoratedIdentityPrefix"));
                            } else if (tag.equals("AnonymousIdentity")) {
                                // Wraps the text read from AnonymousIdentity in an Optional and
                                // stores it on the builder.
                                simCredentialBuilder.anonymousIdentity =
                                        Optional.of(readText("AnonymousIdentity"));
                            } else {
                                LOGGER.atWarning()
                                                        .withLogSite(
                                                                "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                                "parseSimTag",
                                                                376,
                                                                "WifiNetworkProfileParser.java")
                                        .log("Sim unknown tag: %s", tag);
                                skipUnknownElement();
                            }
                        }
                    }
                    // Reached after the SIM loop stops on its end tag.
                    endTag("SIM");
                    try {
                        // Build and validation are chained here. A validation failure is silent;
                        // only a build failure is logged below.
                        empty =
                                Optional.of(simCredentialBuilder.build())
                                        .filter(credential -> isValidSimCredential(credential));
                    } catch (IllegalStateException e4) {
                        WifiNetworkProfile.LOGGER
                                                                                .atWarning()
                                                                .withCause(e4)
                                                .withLogSite(
                                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$SimCredential$Builder",
                                                        "build",
                                                        646,
                                                        "WifiNetworkProfile.java")
                                .log("failed to build a simCredential instance");
                        empty = Optional.empty();
                    }
                    // Stored only when built and valid; otherwise any earlier credential stays on
                    // the builder.
                    if (true == empty.isPresent()) {
                        wifiNetworkProfileBuilder.credential = (SuggestionCredential) empty.get();
                    }
                } else {
                    // An unrecognised child of Credential, such as <Token>, is logged and skipped
                    // and leaves the profile type unchanged.
                    LOGGER.atWarning()
                                            .withLogSite(
                                                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfileParser",
                                                    "parseCredentialTag",
                                                    302,
                                                    "WifiNetworkProfileParser.java")
                            .log("Credential unknown tag: %s", tag);
                    skipUnknownElement();
                }
            }
        }
        // Reached once the loop has stopped on the Credential end tag.
        endTag("Credential");
        return wifiNetworkProfileBuilder;
    }

    /** A SIM credential needs an empty or "!"-terminated prefix and an EAP-SIM/AKA/AKA' type. */
    private static boolean isValidSimCredential(SimCredential credential) {
        // Reads the prefix that the SIM branch defaults and may overwrite.
        String decoratedIdentityPrefix = credential.decoratedIdentityPrefix;
        // TextUtils.isEmpty is true for null or a zero-length string. For example, a prefix of
        // "id!" passes this test while "id" fails at once, whatever the EAP type.
        if (TextUtils.isEmpty(decoratedIdentityPrefix) || decoratedIdentityPrefix.endsWith("!")) {
            int eapType = credential.eapType;
            // Example: with prefix "id!", eapType 23 returns true and eapType 21 returns false.
            return eapType == 18 || eapType == 23 || eapType == 50;
        }
        return false;
    }

    /** Checks the username credential settings, logging the first problem found. */
    private static boolean isValidUsernameCredential(UsernameCredential credential) {
        // The default -1 from parseCredentialTag fails this check, so an EAPMethod with EAPType 21
        // is required.
        int eapType = credential.eapType;
        if (eapType != 21) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            466,
                                            "WifiNetworkProfile.java")
                    .log("Not supported EapType: %d", eapType);
            return false;
        }
        String innerMethod = credential.innerMethod;
        // Together with the next check, this requires exactly one of InnerMethod and InnerEAPType
        // to be set.
        if (innerMethod == null && credential.innerEapType == -1) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            471,
                                            "WifiNetworkProfile.java")
                    .log("One of InnerMethod and InnerEapType should be set");
            return false;
        }
        if (innerMethod != null && credential.innerEapType != -1) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            476,
                                            "WifiNetworkProfile.java")
                    .log("InnerMethod and InnerEapType are both defined");
            return false;
        }
        // Checks membership in the eapMethods collection; a method name missing from it is
        // rejected.
        if (innerMethod != null
                && !WifiNetworkProfile.eapMethods.contains(innerMethod)) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            481,
                                            "WifiNetworkProfile.java")
                    .log("Unsupported InnerMethod %s", innerMethod);
            return false;
        }
        int innerEapType = credential.innerEapType;
        // After the two checks above, this is reached with innerEapType set only when innerMethod
        // is null. So a credential that uses InnerEAPType alone is rejected, and the only accepted
        // form is an InnerMethod with InnerEAPType left at -1.
        if (innerEapType != -1) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            488,
                                            "WifiNetworkProfile.java")
                    .log("Unsupported InnerEapType %d", innerEapType);
            return false;
        }
        int hashAlgorithm = credential.hashAlgorithm;
        // The accepted values are 0, 1, 2 and 5000; for example, 3 or 4999 is rejected here.
        if (hashAlgorithm != 1
                && hashAlgorithm != 2
                && hashAlgorithm != 0
                && hashAlgorithm != 5000) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            496,
                                            "WifiNetworkProfile.java")
                    .log("Unsupported HashAlgorithm %d", hashAlgorithm);
            return false;
        }
        // The domain list starts as RegularImmutableList.EMPTY, so a UsernamePassword credential
        // without a non-empty DomainNames element fails here.
        if (credential.domainNames.isEmpty()) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            500,
                                            "WifiNetworkProfile.java")
                    .log("Domain names are not set");
            return false;
        }
        // A username given as a Value may not be combined with UseICCID or UseIMEI; for example,
        // Value "alice" with UseICCID true is rejected.
        if (credential.username != null && (credential.useIccid || credential.useImei)) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            505,
                                            "WifiNetworkProfile.java")
                    .log("Can't set username value and useIccid or useImei both.");
            return false;
        }
        // At most one of ICCID and IMEI can be used for the user name.
        if (credential.useIccid && credential.useImei) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            509,
                                            "WifiNetworkProfile.java")
                    .log("Can't set useImei and useIccid both for username.");
            return false;
        }
        // After the allowed-value check, hashAlgorithm >= 5000 can only mean exactly 5000. So a
        // Password Value combined with either UseIMSI or hash algorithm 5000 is rejected.
        if (credential.password != null && (credential.useImsi || hashAlgorithm >= 5000)) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            515,
                                            "WifiNetworkProfile.java")
                    .log("Can't set password value and useImsi or customize pwd both.");
            return false;
        }
        // Reached only when no password is set: using the IMSI together with hash algorithm 5000
        // is still rejected.
        if (credential.useImsi && hashAlgorithm >= 5000) {
            WifiNetworkProfile.LOGGER.atWarning()
                                    .withLogSite(
                                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential$Builder",
                                            "validate",
                                            520,
                                            "WifiNetworkProfile.java")
                    .log("Can't useImsi and using customized pwd.");
            return false;
        }
        // Every check has passed; the filter in parseCredentialTag then lets the credential be
        // stored on the profile builder.
        return true;
    }
}
