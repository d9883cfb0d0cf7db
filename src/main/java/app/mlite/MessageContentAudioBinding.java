/*
 * Binds the seven-slot audio message layout. AudioMessageHolder receives a ConstraintLayout
 * container, an InlineAudioSeekBar, a play ImageView, a ProgressBar, elapsed and duration
 * TextViews and a Space. The id map supplies the one view that is located by id.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.ralteria.mlite.threadview.widget.InlineAudioSeekBar;

public final class MessageContentAudioBinding extends AudioMessageHolder {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // R.id.aligned_time is the only id-mapped view; it lands in slot 6, the Space that is
        // later cleared as spacer.
        sViewsWithIds.put(R.id.aligned_time, 6);
    }

    public MessageContentAudioBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private MessageContentAudioBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The superclass receives slots 0, 3, 6, 4, 5, 2 and 1 in that order, matching the view
        // types of its parameters.
        super(bindingComponent, view, (ConstraintLayout) mapBindings[0], (ProgressBar) mapBindings[3], (Space) mapBindings[6], (TextView) mapBindings[4], (TextView) mapBindings[5], (ImageView) mapBindings[2], (InlineAudioSeekBar) mapBindings[1]);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.spacer.setTag(null);
        this.elapsedView.setTag(null);
        this.durationView.setTag(null);
        this.playButton.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
