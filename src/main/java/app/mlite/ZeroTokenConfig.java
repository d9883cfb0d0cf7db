/*
 * Passes 14 to ActionRequestBuilder and sets name to zero_token.
 */
package app.mlite;

public final class ZeroTokenConfig extends ActionRequestBuilder {
    public ZeroTokenConfig() {
        super(14);
        this.name = "zero_token";
    }
}
