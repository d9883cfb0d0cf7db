package app.mlite;

import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.coreui.view.MainActivityTabsAgent$2;

/**
 * The main screen's zero-rating token listener; MainActivity registers it from create until
 * destroy. A token update refreshes the tabs on the UI thread.
 */
public final class ZeroTokenHook {
    public final MainActivity activity;
    public final ZeroTokenManager zeroTokenManager = ZeroTokenManager.instance;
    public final ZeroTokenListener listener;

    public ZeroTokenHook(MainActivity activity) {
        this.activity = activity;
        this.listener = () -> {
            if (activity.mainFragment != null && activity.mainFragment.tabsAgent != null) {
                activity.runOnUiThread(new MainActivityTabsAgent$2(activity.mainFragment.tabsAgent));
            }
        };
    }
}
