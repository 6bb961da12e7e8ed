/*
 * Reads typed values from an XML pull parser positioned on a named element. Each reader checks the
 * start tag, takes the element's text and leaves the parser on the matching end tag, so calls can
 * follow one another through a document. The text is converted to integers, booleans, a
 * semicolon-separated list, or PEM-encoded certificates and private keys. skipTag passes over
 * elements the caller does not handle.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class XmlProfileReader {
   final XmlPullParser parser;

   public XmlProfileReader(XmlPullParser parser) {
      this.parser = parser;
   }

   /**
    * Empty or non-numeric text such as "12a" becomes an XmlPullParserException that carries the
    * parser position.
    */
   final int parseInt(String tag) throws IOException, XmlPullParserException {
      String text = this.readText(tag);

      try {
         int value = Integer.parseInt(text);
         return value;
      } catch (NumberFormatException e) {
         XmlPullParser currentParser = this.parser;
         throw new XmlPullParserException("XML format error", currentParser, e);
      }
   }

   final String readText(String tag) throws IOException, XmlPullParserException {
      // Precondition: the parser sits on a START_TAG with this name, otherwise require throws.
      this.startTag(tag);
      String text;
      // Event 4 is TEXT, and nextTag then moves onto the end tag. For an empty element the next
      // event is already END_TAG, so the result is "".
      if(this.parser.next() == 4) {
         XmlPullParser currentParser = this.parser;
         text = currentParser.getText();
         currentParser.nextTag();
      } else {
         text = "";
      }

      this.endTag(tag);
      return text;
   }

   final X509Certificate readCertificate(String tag) throws IOException, CertificateException, XmlPullParserException {
      StringReader reader = new StringReader(this.readText(tag));
      PemObjectParser pemParser = new PemObjectParser(reader, null);
      CertificateHolder holder = (CertificateHolder) pemParser.readObject();
      pemParser.close();
      X509Certificate certificate = (new CertificateConverter()).getCertificate(holder);
      return certificate;
   }

   final void endTag(String tag) throws IOException, XmlPullParserException {
      this.parser.require(3, (String)null, tag);
   }

   final void startTag(String tag) throws IOException, XmlPullParserException {
      this.parser.require(2, (String)null, tag);
   }

   final void skipTag() throws IOException, XmlPullParserException {
      // Must start on a START_TAG (2). The depth tracks nesting: for <a><b/></a> it goes 1, 2, 1,
      // 0 and stops on a's end tag.
      if(this.parser.getEventType() != 2) {
         throw new IllegalStateException();
      } else {
         int depth = 1;

         while(depth != 0) {
            int next = this.parser.next();
            if(next == 2) {
               ++depth;
            } else if(next == 3) {
               depth += -1;
            }
         }

      }
   }

   final boolean readBoolean(String tag) throws IOException, XmlPullParserException {
      // Boolean.parseBoolean gives true only for "true" in any case, and any other text, including
      // empty, gives false.
      return Boolean.parseBoolean(StringUtil.normalize(this.readText(tag)));
   }

   final PrivateKey readPrivateKey() throws IOException, XmlPullParserException {
      StringReader reader = new StringReader(this.readText("PrivateKey"));
      PemObjectParser pemParser = new PemObjectParser(reader, null);
      PemKeyPair keyPair = (PemKeyPair) pemParser.readObject();
      pemParser.close();
      Object privateKeyInfo = keyPair.privateKeyInfo;
      try {
         // The key pair's algorithm selects the key factory, and its encoding is read as PKCS#8.
         // Any failure is rethrown as a conversion exception.
         return KeyConverter.getKeyFactory(((PrivateKeyData) privateKeyInfo).algorithm)
               .generatePrivate(new PKCS8EncodedKeySpec(((EncodableObject) privateKeyInfo).getEncoded()));
      } catch (Exception e) {
         throw new PemConversionException("unable to convert key pair: ".concat(String.valueOf(e.getMessage())), e);
      }
   }

   final List readDomainNames() throws IOException, XmlPullParserException {
      // The -1 limit keeps empty entries, so "a;b;" gives [a, b, ""] and empty text gives [""].
      return ImmutableList.copyOf(this.readText("DomainNames").split(";", -1));
   }
}
