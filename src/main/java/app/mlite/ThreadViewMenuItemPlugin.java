package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadViewMenuItemPlugin {
    public final String id;
    public final ProfileRowApi profileRowApi;
    public final ThreadKey threadKey;
    public final ThreadViewMenuItemCapabilities capabilities;

    public ThreadViewMenuItemPlugin(String id, ProfileRowApi profileRowApi, ThreadKey threadKey) {
        this.id = id;
        this.profileRowApi = profileRowApi;
        this.threadKey = threadKey;
        this.capabilities = new ThreadViewMenuItemCapabilities(threadKey);
    }
}
