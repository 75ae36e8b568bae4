// Stand-in for a Firebase Installations internal: InstallationTokenResult.
package app.registration;

/**
 * A null token is accepted here, whereas Firebase's InstallationTokenResult is an abstract class
 * with getters whose builder throws when the token is missing.
 */
public final class TokenResult {
    public final String token;
    public final long expiresIn;
    public final long issuedAt;

    public TokenResult(String token, long expiresIn, long issuedAt) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
    }
}
