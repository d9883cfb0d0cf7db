package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The composer types of one thread screen (inline composer, blocker, message requests): what
 * they are built from. The inline composer's state joins it with the inline composer, which is
 * not in the build yet.
 */
public final class ComposerTypeState {
    public final Context context;
    public final ThreadKey threadKey;
    public final ComposerHost composerHost;
    public final ComposerParams composerParams;
    public final ActionDispatcher actionDispatcher;
    public final ComposerDependency dependency;
    public final ComposerCallbacks composerCallbacks;
    public final ComposerOption composerOption;
    public final int entryPointId;

    public ComposerTypeState(Context context, ThreadKey threadKey, ComposerHost composerHost, ComposerParams composerParams,
            ActionDispatcher actionDispatcher, ComposerDependency dependency, ComposerCallbacks composerCallbacks,
            ComposerOption composerOption, int entryPointId) {
        this.context = context;
        this.threadKey = threadKey;
        this.composerHost = composerHost;
        this.composerParams = composerParams;
        this.actionDispatcher = actionDispatcher;
        this.dependency = dependency;
        this.composerCallbacks = composerCallbacks;
        this.composerOption = composerOption;
        this.entryPointId = entryPointId;
    }
}
