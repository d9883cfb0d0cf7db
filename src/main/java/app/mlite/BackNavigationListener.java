package app.mlite;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The up arrow of a settings screen: goes back as the back key does. */
public final class BackNavigationListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackNavigationListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
