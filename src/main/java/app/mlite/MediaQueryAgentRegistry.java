/*
 * Accepts only "MediaQueryAgentCreator" as the name, then wraps the Bundle in a new
 * MediaQueryAgent; other names throw RuntimeException quoting the rejected name.
 */
package app.mlite;

import android.os.Bundle;

public final class MediaQueryAgentRegistry {
    public final MediaQueryAgent mediaQueryAgent;

    public MediaQueryAgentRegistry(String name, Bundle bundle) {
        if (name.hashCode() != -961636629 || !name.equals("MediaQueryAgentCreator")) {
            String message = StringUtil.concat("Invalid registry name \"", name, "\"!");
            throw new RuntimeException(message);
        }
        mediaQueryAgent = new MediaQueryAgent(bundle);
    }
}
