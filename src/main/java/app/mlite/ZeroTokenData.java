/*
 * Holds one zero-rating token in final fields, keeping the lists and sets it is given as they are,
 * without copying them. The second constructor builds a token that differs from another only in
 * its fetch time.
 */
package app.mlite;

import java.util.List;
import java.util.Set;

/** A zero-rating token as fetched from the server: carrier, allowed features and URL rewrites. */
public final class ZeroTokenData {
    public final String carrierName;
    /**
     * ZeroTokenManagerBase.store compares this with the current token's hash and counts a change
     * only when they differ.
     */
    public final String hash;
    public final String carrierId;
    /**
     * ZeroTokenManager.rewriteUrl tries these in order as regular expressions and applies only the
     * first that matches.
     */
    public final List<RewriteRule> rewriteRules;
    public final List<RewriteRule> backupRewriteRules;
    public final Set<String> features;
    public final String campaignId;
    /**
     * In seconds: store schedules a refresh after ttl * 1000 ms, and schedules none when ttl is 0
     * or less, as in the EMPTY token.
     */
    public final int ttl;
    public final long fetchedAt;
    public final int cmsFetchIntervalSeconds;
    public final Set<String> walletDefinitionsKeys;
    public final int flags;
    public final CarrierConfig carrierConfig;

    /**
     * The raw List and Set arguments are assigned unchecked to the typed fields.
     */
    public ZeroTokenData(String carrierName, String hash, String carrierId, List rewriteRules, List backupRewriteRules, Set features, String campaignId, int ttl, long fetchedAt, int cmsFetchIntervalSeconds, Set walletDefinitionsKeys, int flags, CarrierConfig carrierConfig) {
        this.carrierName = carrierName;
        this.hash = hash;
        this.carrierId = carrierId;
        this.rewriteRules = rewriteRules;
        this.backupRewriteRules = backupRewriteRules;
        this.features = features;
        this.campaignId = campaignId;
        this.ttl = ttl;
        this.fetchedAt = fetchedAt;
        this.cmsFetchIntervalSeconds = cmsFetchIntervalSeconds;
        this.walletDefinitionsKeys = walletDefinitionsKeys;
        this.flags = flags;
        this.carrierConfig = carrierConfig;
    }

    /** Same token, stamped with a new fetch time. */
    public ZeroTokenData(ZeroTokenData token, long fetchedAt) {
        // The copy shares the source token's lists, sets and carrier config.
        this(token.carrierName, token.hash, token.carrierId, token.rewriteRules, token.backupRewriteRules, token.features, token.campaignId, token.ttl, fetchedAt, token.cmsFetchIntervalSeconds, token.walletDefinitionsKeys, token.flags, token.carrierConfig);
    }
}
