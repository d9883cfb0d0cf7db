/*
 * Bundles a name with the builder and key used for one client API; the builder and key are
 * required, the name is not.
 */
package app.mlite;

public final class Api {
    public final ClientBuilder clientBuilder;
    public final ClientKey clientKey;
    public final String name;

    /**
     * The two checks fail construction early when the builder or key is null, while a null name is
     * accepted.
     */
    public Api(String str, ClientBuilder builder, ClientKey key) {
        Checks.checkNotNullWithMessage(builder, "Cannot construct an Api with a null ClientBuilder");
        Checks.checkNotNullWithMessage(key, "Cannot construct an Api with a null ClientKey");
        this.name = str;
        this.clientBuilder = builder;
        this.clientKey = key;
    }
}
