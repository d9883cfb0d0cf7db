package app.mlite;

import com.ralteria.mlite.coreui.view.MainActivity;

/** What MainFragment asks of its activity: the activity that hosts it. */
public final class MainFragmentDelegate {
    public final MainActivity activity;

    public MainFragmentDelegate(MainActivity activity) {
        this.activity = activity;
    }
}
