package app.mlite;

import com.ralteria.mlite.coreui.view.MainActivity;

/** Binds MainFragment's views to the activity that hosts it. */
public final class MainFragmentBinder {
    public final MainActivity activity;

    public MainFragmentBinder(MainActivity activity) {
        this.activity = activity;
    }
}
