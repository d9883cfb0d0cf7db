/*
 * Builds ids by drawing each character uniformly from 62 letters and digits using SecureRandom.
 */
package app.mlite;

import java.security.SecureRandom;

/** Makes random ids of letters and digits. */
public final class RandomIdGenerator {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    public String generate(int length) {
        StringBuilder id = new StringBuilder(length);
        // A length of zero gives an empty string; a negative length makes the StringBuilder
        // constructor throw.
        for (int i = 0; i < length; i++) {
            id.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return id.toString();
    }
}
