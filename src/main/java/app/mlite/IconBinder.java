package app.mlite;

import android.widget.ImageView;

/** Shows an action icon on an image view, in the colour scheme of the view's context. */
public final class IconBinder {

    private IconBinder() {
    }

    public static void bind(ImageView view, ActionIcon icon) {
        view.setImageDrawable(IconLoader.instance.load(view.getContext(), icon));
    }
}
