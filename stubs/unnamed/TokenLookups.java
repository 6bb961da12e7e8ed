// Stand-in for phenotype's default experiment token lookup: it finds no token for any id.
package unnamed;

public final class TokenLookups {
  public static final Transformer DEFAULT = id -> null;

  private TokenLookups() {}
}
