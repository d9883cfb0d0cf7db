/*
 * Base binding for an audio clip's player views. It passes the binding component and root on to
 * BindingRoot and keeps each child view in a final field, so that binding code and listeners reach
 * them directly. AudioClickListener, for one, writes the time played into elapsedView. Being
 * abstract, it is only made through a subclass.
 */
package app.mlite;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.ralteria.mlite.threadview.widget.InlineAudioSeekBar;

/** Base of the binding of the message_content_audio layout: an audio clip's player views. */
public abstract class AudioMessageHolder extends BindingRoot {
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final Space spacer;
    /**
     * Shows the time played as formatted in AudioClickListener.onProgress, e.g. 75000 ms becomes
     * 75 seconds and shows as 01:15.
     */
    public final TextView elapsedView;
    public final TextView durationView;
    public final ImageView playButton;
    public final InlineAudioSeekBar seekBar;

    /**
     * The views arrive already found in the inflated layout; the constructor only stores them.
     */
    protected AudioMessageHolder(BindingComponent bindingComponent, View root, ConstraintLayout container,
            ProgressBar progressBar, Space spacer, TextView elapsedView, TextView durationView, ImageView playButton,
            InlineAudioSeekBar seekBar) {
        super(bindingComponent, root);
        this.container = container;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.elapsedView = elapsedView;
        this.durationView = durationView;
        this.playButton = playButton;
        this.seekBar = seekBar;
    }
}
