// Stand-in for the PEM key converter's key-factory look-up (BouncyCastle's JcaPEMKeyConverter internals): algorithm OID to JCA key factory.
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public final class KeyFactories {
  /** JCA names of the key algorithms whose OID is not itself a JCA name. */
  public static final Map ALGORITHM_NAMES = new HashMap();

  static {
    ALGORITHM_NAMES.put(PKCSObjectIdentifiers.rsaEncryption, "RSA");
    ALGORITHM_NAMES.put(X9ObjectIdentifiers.id_ecPublicKey, "EC");
    ALGORITHM_NAMES.put(X9ObjectIdentifiers.id_dsa, "DSA");
  }

  private KeyFactories() {}

  /** A key factory for the algorithm's JCA name from names, or for its OID when names lacks it. */
  public static KeyFactory createKeyFactory(AlgorithmIdentifier algorithm, Map names)
      throws NoSuchAlgorithmException {
    Object name = names.get(algorithm.getAlgorithm());
    return KeyFactory.getInstance(name != null ? (String) name : algorithm.getAlgorithm().getId());
  }
}
