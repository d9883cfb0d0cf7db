/*
 * Holds a token, username and domain for a password login; LoginCallback reads only the token.
 */
package app.mlite;

public final class PasswordCredentials extends Request {
    public final String domain;
    public final String token;
    public final String username;

    public PasswordCredentials(String str, String str2, String str3) {
        this.token = str;
        this.username = str2;
        this.domain = str3;
    }
}
