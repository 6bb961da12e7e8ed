// Stand-in for phenotype's flag backing types; h is the type's bit in a registration mask.
package unnamed;

public enum FlagBackingType {
  FILE;

  public final int h = ordinal();
}
