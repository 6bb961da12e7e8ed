/*
 * Reads simple elements through one XmlPullParser shared with subclasses. Each read method expects
 * the parser on the named start tag, consumes the element, and leaves the parser on its matching
 * end tag. This lets callers loop on next until the enclosing end tag. startTag and endTag only
 * assert the current event with require and never move the parser. The certificate and key readers
 * parse the element text as PEM.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Util class to read xml. */
class ProfileXmlReader {
  /**
   * A null namespace makes require skip the namespace comparison, so only the event type and the
   * name are checked.
   */
  private static final String TAG_XML_NAMESPACE = null;
  private static final String TAG_PRIVATE_KEY = "PrivateKey";
  private static final String TAG_DOMAIN_NAMES = "DomainNames";
  final XmlPullParser parser;

  public ProfileXmlReader(XmlPullParser parser) {
    this.parser = parser;
  }

  final int readInt(String tag) throws IOException, XmlPullParserException {
    String value = readText(tag);
    try {
      // An empty element reads as "", which also fails to parse and is reported as
      // XmlPullParserException.
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      throw new XmlPullParserException("XML format error", parser, e);
    }
  }

  final String readText(String tag) throws IOException, XmlPullParserException {
    String result = "";
    startTag(tag);
    // An empty element such as <UserDomain/> gives END_TAG here and returns "". With text, nextTag
    // moves on to the end tag and throws if an element follows the text.
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.getText();
      parser.nextTag();
    }
    endTag(tag);
    return result;
  }

  final X509Certificate readCertificate(String tag)
      throws IOException, CertificateException, XmlPullParserException {
    // The element text must be a PEM certificate. The converter turns the parsed holder into an
    // X509Certificate and throws CertificateException when it cannot.
    StringReader contentStream = new StringReader(readText(tag));
    PEMParser keyPair = new PEMParser(contentStream);
    X509CertificateHolder certificateHolder = (X509CertificateHolder) keyPair.readObject();
    keyPair.close();

    return new JcaX509CertificateConverter().getCertificate(certificateHolder);
  }

  final void endTag(String tag) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.END_TAG, TAG_XML_NAMESPACE, tag);
  }

  final void startTag(String tag) throws IOException, XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, TAG_XML_NAMESPACE, tag);
  }

  /**
   * Counts nesting from the current start tag. For <A><B/></A>, starting on A, depth goes 1, 2, 1,
   * 0 and stops on A's end tag, so the caller's next call reaches A's sibling.
   */
  final void skipUnknownElement() throws IOException, XmlPullParserException {
    if (parser.getEventType() != XmlPullParser.START_TAG) {
      throw new IllegalStateException();
    }
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.START_TAG:
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
        default:
          // do nothing
      }
    }
  }

  final boolean readBoolean(String tag) throws IOException, XmlPullParserException {
    String value = readText(tag);
    // Boolean.parseBoolean is true only for "true" in any case; empty text gives false.
    return Boolean.parseBoolean(StringUtil.normalize(value));
  }

  final PrivateKey readPrivateKey() throws IOException, XmlPullParserException {
    StringReader contentStream = new StringReader(readText(TAG_PRIVATE_KEY));
    PEMParser keyPair = new PEMParser(contentStream);
    // The PEM must hold a key pair block. Its private key info supplies both the algorithm that
    // picks the key factory and the PKCS#8 bytes for the key.
    PEMKeyPair pemKeyPair = (PEMKeyPair) keyPair.readObject();
    keyPair.close();

    Map altNames = new HashMap<>(KeyFactories.ALGORITHM_NAMES);
    Object keyInfo = pemKeyPair.getPrivateKeyInfo();
    try {
      return KeyFactories.createKeyFactory(((PrivateKeyInfo) keyInfo).getPrivateKeyAlgorithm(), altNames)
          .generatePrivate(new PKCS8EncodedKeySpec(((PrivateKeyInfo) keyInfo).getEncoded()));
    } catch (Exception e) {
      // Any failure while building the key becomes a PEMException, which is an IOException, so
      // callers catching IOException drop the profile.
      throw new PEMException(
          "unable to convert key pair: ".concat(String.valueOf(e.getMessage())), e);
    }
  }

  final List<String> readDomainNames() throws IOException, XmlPullParserException {
    // The -1 limit keeps trailing empty entries: "a;b;" gives [a, b, ""], and empty text gives a
    // single empty name.
    return ImmutableList.copyOf(readText(TAG_DOMAIN_NAMES).split(";", -1));
  }
}
