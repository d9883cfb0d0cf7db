package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The composer types of one thread screen (inline composer, blocker, message requests): what
 * they are built from, and the state of each type once it was made.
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
    public final ExperienceTracer tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    /** Made on first use by the inline composer type. */
    public InlineComposerState inlineComposerState;
    public BlockerComposerHolder blockerComposerHolder;
    public MessageRequestsHolder messageRequestsHolder;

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

    /** The inline composer (type 1), the blocker (2), the cannot-reply banner (3) and message requests (4) are all on. */
    public static boolean isInlineComposerEnabled(ComposerTypeState state) {
        return true;
    }

    public static boolean isBlockerComposerEnabled(ComposerTypeState state) {
        return true;
    }

    public static boolean isCannotReplyBannerEnabled(ComposerTypeState state) {
        return true;
    }

    public static boolean isMessageRequestsEnabled(ComposerTypeState state) {
        return true;
    }
}
