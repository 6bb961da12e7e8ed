/*
 * Declares ProfileSource as a CredentialSource subtype that adds no members of its own.
 */
package unnamed;

public interface ProfileSource extends CredentialSource {
}
