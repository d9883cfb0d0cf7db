/*
 * Holds the shared, mutable state of one inline composer; InlineComposerDispatcher reads its
 * handlers and selection and clears its extras after each send.
 */
package app.mlite;

import android.os.Bundle;

public final class InlineComposerState {
    public ComposerDependency sendHandler;
    public ActionLogger loggingCallback;
    public ComposerController inputController;
    public DraftHolder draftHolder;
    public String draftText;
    public Bundle extras;
    public ComposerBarHolder entryPoint;
    public ComposerState selectionState;
    public ScrollTarget scroller;
}
