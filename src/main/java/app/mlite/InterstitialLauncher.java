package app.mlite;

import android.content.Context;

import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

/**
 * Runs an action that uses paid data. While the zero-rating token names the feature's interstitial
 * (and its use limit is not reached), the user is asked first; otherwise the action runs at once.
 */
public final class InterstitialLauncher {
    private InterstitialLauncher() {
    }

    public static void launch(String feature, Context context, FragmentHost host, Runnable action, String detail) {
        if (!ZeroFeatureVisibility.isFeatureVisible(feature)) {
            action.run();
            return;
        }
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(context.getResources());
        builder.setTitleRes(R.string.zero_interstitial_title);
        String message = context.getString(R.string.zero_interstitial_message);
        // The detail (e.g. the address to open) goes under the explanation.
        builder.setMessage(detail == null ? message : message + "\n\n" + detail);
        builder.setPositiveButtonRes(R.string.ok);
        builder.setNegativeButtonRes(R.string.button_cancel);
        builder.arguments.putBoolean("findListenerFromParent", false);
        ConfirmationDialogFragment dialog = builder.buildFragment();
        dialog.callback = new InterstitialConfirmCallback(feature, action);
        dialog.show(host.fragmentManager, feature);
    }
}
