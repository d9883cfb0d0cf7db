/*
 * Keeps each argument that ExperienceRegistry passes for one composer entry point, then builds the
 * button states from the same objects. Every field is set once in the constructor and never
 * reassigned, so the fields and the button states refer to the same context, dispatcher, host,
 * delegate, params, thread key, callbacks and view.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ComposerEntryPointPlugin {
    /**
     * Kept on the plugin but not passed to the button states.
     */
    public final String id;
    public final Context context;
    public final ActionDispatcher actionDispatcher;
    public final ComposerHost composerHost;
    public final ComposerDelegate composerDelegate;
    public final ComposerParams composerParams;
    public final ThreadKey threadKey;
    public final ComposerCallbacks composerCallbacks;
    public final View view;
    /** The composer buttons of the entry point, made from the registry's arguments. */
    public final ComposerButtonStates buttonStates;

    public ComposerEntryPointPlugin(String id, Context context, ActionDispatcher actionDispatcher, ComposerHost composerHost, ComposerDelegate composerDelegate, ComposerParams composerParams, ThreadKey threadKey, ComposerCallbacks composerCallbacks, View view) {
        this.id = id;
        this.context = context;
        this.actionDispatcher = actionDispatcher;
        this.composerHost = composerHost;
        this.composerDelegate = composerDelegate;
        this.composerParams = composerParams;
        this.threadKey = threadKey;
        this.composerCallbacks = composerCallbacks;
        this.view = view;
        // Built last, from the constructor parameters; the id is left out.
        this.buttonStates = new ComposerButtonStates(context, actionDispatcher, composerHost, composerDelegate, composerParams, threadKey, composerCallbacks, view);
    }
}
