/*
 * Reads typed values from XML elements through one shared pull parser. Each reader goes through
 * readText, which requires the parser on the named start tag and leaves it on the matching end
 * tag, so calls must follow the document's element order.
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

/** Reads typed values from XML elements. */
class XmlReader {
	final XmlPullParser parser;

	public XmlReader(XmlPullParser parser) {
		this.parser = parser;
	}

	final int readInt(String tagName) throws IOException, XmlPullParserException {
		String value = readText(tagName);
		// Non-numeric or empty text, such as "" from an empty element, is rethrown as an
		// XmlPullParserException carrying the parser position.
		try {
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e) {
			throw new XmlPullParserException("XML format error", parser, e);
		}
	}

	final String readText(String tagName) throws IOException, XmlPullParserException {
		String result = "";

		startTag(tagName);
		// An empty element yields END_TAG here, so result stays ""; otherwise nextTag steps past
		// the text to the end tag.
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		endTag(tagName);

		return result;
	}

	final X509Certificate readCertificate(String tagName) throws IOException, CertificateException, XmlPullParserException {
		String enc = readText(tagName);
		StringReader strReader = new StringReader(enc);
		dxk oReader = new dxk(strReader, null);
		dvg certificateHolder = (dvg) oReader.a();
		oReader.close();

		return new dvj().a(certificateHolder);
	}

	final void endTag(String tag) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.END_TAG, null, tag);
	}

	final void startTag(String tag) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, tag);
	}

	final void skipElement() throws IOException, XmlPullParserException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		// Counts open elements from the current start tag: for <a><b/></a>, depth goes 1, 2, 1, 0,
		// and the loop stops on a's end tag.
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
				case XmlPullParser.START_TAG:
					depth++;
					continue;
				case XmlPullParser.END_TAG:
					depth--;
					continue;
			}
		}
	}

	final boolean readBoolean(String elementName) throws IOException, XmlPullParserException {
		String value = readText(elementName);
		int size = value.length();
		// From the first char for which bpn.a is true onward, this flips bit 0x20 of every such
		// char; the array is copied only when one is found.
		for (int i = 0; i < size; i++) {
			if (bpn.a(value.charAt(i))) {
				char[] chars = value.toCharArray();
				for (int j = i; j < size; j++) {
					char c = chars[j];
					if (bpn.a(c)) {
						chars[j] = (char) (c ^ 32);
					}
				}
				value = String.valueOf(chars);
				break;
			}
		}
		return Boolean.parseBoolean(value);
	}

	final PrivateKey readPrivateKey() throws IOException, XmlPullParserException {
		String enc = readText("PrivateKey");
		StringReader strReader = new StringReader(enc);
		dxk oReader = new dxk(strReader, null);
		cis keyPair = (cis) oReader.a();
		oReader.close();

		Object keyInfo = keyPair.a;
		try {
			return dwo.a(((dtp) keyInfo).a).generatePrivate(new PKCS8EncodedKeySpec(((dqt) keyInfo).q()));
		} catch (Exception e) {
			throw new dwj("unable to convert key pair: ".concat(String.valueOf(e.getMessage())), e);
		}
	}

	final List readDomainNames() throws IOException, XmlPullParserException {
		// Limit -1 keeps trailing empty entries: "a.com;b.org;" gives three names, the last empty,
		// and an empty element gives one empty name.
		return ImmutableList.copyOf(readText("DomainNames").split(";", -1));
	}
}
