package app.mlite;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Base of the app's RecyclerView item animators.
 */
public abstract class AnimatorBase extends DefaultItemAnimator {
}
