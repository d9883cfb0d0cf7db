/*
 * Handles an action on a thread, given a user context and a referrer.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public interface ThreadActionHandler {
    void onThreadAction(MainTranslatorHolder userContext, ThreadKey threadKey, String referrer);
}
