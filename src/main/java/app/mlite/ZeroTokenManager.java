package app.mlite;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The app's zero-rating token manager; rewrites request URLs by the current token's rules. */
public final class ZeroTokenManager extends ZeroTokenManagerImpl {
    public static final ZeroTokenManager instance = new ZeroTokenManager();

    /** The URL after the first rewrite rule that matches it, or the URL itself. */
    public String rewriteUrl(String url) {
        ZeroTokenData current;
        synchronized (this) {
            current = this.token;
        }
        for (RewriteRule rule : current.rewriteRules) {
            Matcher matcher = Pattern.compile(rule.pattern).matcher(url);
            if (matcher.find()) {
                return matcher.replaceFirst(rule.replacement);
            }
        }
        return url;
    }
}
