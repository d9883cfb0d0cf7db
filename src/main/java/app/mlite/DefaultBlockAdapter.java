/*
 * Single shared delayed-callback manager backed by a NullBlockDataSource, which has no members.
 */
package app.mlite;

public final class DefaultBlockAdapter extends DelayedCallbackManager {

    public static final DefaultBlockAdapter instance = new DefaultBlockAdapter();

    public DefaultBlockAdapter() {
        super(new NullBlockDataSource());
    }
}
