package app.mlite;

import android.view.View;

/** The loading state of a thread screen: the screen's root and the loading view once inflated. */
public final class LoadingStateState {
    public View rootView;
    public View loadingView;
}
