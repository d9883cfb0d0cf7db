package app.mlite;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The composer area of a thread screen: the container that holds one view per composer type (the
 * type is the view's id), the type and view shown now, and what new composer views are made from.
 */
public final class ComposerViewStubHolder {
    public final ThreadKey threadKey;
    public final ComposerTypeController controller;
    public final ViewGroup container;
    public final ViewInflater viewFactory;
    public final View anchorView;
    public final ScrollTarget createParams;
    public final Bundle savedState;
    public int currentType;
    public View currentView;

    public ComposerViewStubHolder(ThreadKey threadKey, ComposerTypeController controller, ViewGroup container,
            ViewInflater viewFactory, View anchorView, ScrollTarget createParams, Bundle savedState) {
        this.threadKey = threadKey;
        this.controller = controller;
        this.container = container;
        this.viewFactory = viewFactory;
        this.anchorView = anchorView;
        this.createParams = createParams;
        this.savedState = savedState;
    }
}
