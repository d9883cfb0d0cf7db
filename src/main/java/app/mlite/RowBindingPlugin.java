package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadview.rowbinding.RowBindingInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class RowBindingPlugin {
    public final String id;
    public final ThreadKey threadKey;
    public final MessageItemData messageItemData;

    public RowBindingPlugin(String id, ThreadKey threadKey, MessageItemData messageItemData) {
        this.id = id;
        this.threadKey = threadKey;
        this.messageItemData = messageItemData;
    }
}
