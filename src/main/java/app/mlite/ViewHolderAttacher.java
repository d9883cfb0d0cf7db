package app.mlite;

import android.view.ViewGroup;

/** Keeps a content view's holder on the view, where code that has only the view finds it. */
public final class ViewHolderAttacher {
    private static final ViewHolderAttacher INSTANCE = new ViewHolderAttacher();

    public static ViewHolderAttacher instance() {
        return INSTANCE;
    }

    public void attach(Object holder, ViewGroup view) {
        view.setTag(R.id.content_view_holder, holder);
    }
}
