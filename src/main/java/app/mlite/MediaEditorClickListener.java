/*
 * Click handler on the story composer that opens the media editor as a modal fragment through the
 * canvas plugin's implementation. Each step bumps the shared PluginRegistry.invocationCount and is
 * wrapped in tracer begin and end calls. The finally blocks keep those pairs balanced even if
 * showing the fragment throws. When the plugin reports no implementation, only the interface call
 * is counted and traced and nothing opens.
 */
package app.mlite;

import android.os.Bundle;
import android.view.View;

import com.ralteria.mlite.mediaedit.view.MediaEditorFragment;
import com.ralteria.mlite.story.composer.StoryComposerFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class MediaEditorClickListener implements View.OnClickListener {
    public final StoryComposerCanvas deps;
    public final StoryComposerFragment fragment;

    public MediaEditorClickListener(StoryComposerFragment fragment,
                                 StoryComposerCanvas deps) {
        this.fragment = fragment;
        this.deps = deps;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        StoryComposerCanvas canvas = deps;
        int entryPoint = fragment.entryPoint;
        StoryComposerCanvasImpl impl = canvas.plugin.impl;
        AtomicInteger counter = PluginRegistry.invocationCount;
        counter.getAndIncrement();
        PluginTracer tracer = impl.tracer;
        tracer.beginInterfaceCall("mlite.story.canvascomposer.StoryComposerCanvasInterfaceSpec", "openCanvas");
        try {
            if (StoryComposerCanvasImpl.hasImplementation(impl)) {
                counter.getAndIncrement();
                tracer.beginImplementationCall("mlite.mediaedit.storycanvas.storycanvas.StoryCanvasImplementation",
                        "mlite.story.canvascomposer.StoryComposerCanvasInterfaceSpec", "openCanvas");
                try {
                    FragmentController controller = impl.fragmentController;
                    MediaEditorArgs args = new MediaEditorArgs();
                    Bundle bundle = args.extras;
                    // The composer fragment's entryPoint is copied into the editor's arguments
                    // under PARAM_ENTRY_POINT, next to a fixed canvas type of 3.
                    bundle.putInt("PARAM_ENTRY_POINT", entryPoint);
                    bundle.putInt("PARAM_CANVAS_TYPE", 3);
                    controller.showFragment(MediaEditorFragment.newInstance(args), "MediaEditorFragment",
                            FragmentTransitions.MODAL);
                } finally {
                    tracer.endImplementationCall();
                }
            }
        } finally {
            tracer.endInterfaceCall();
        }
    }
}
