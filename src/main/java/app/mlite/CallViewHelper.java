/*
 * Shows, updates and hides the in-conversation call banner kept in a CallViewHolder. bindCallView
 * inflates the banner into the holder's container on first use and binds the app model. The
 * model's state then decides whether the chronometer runs, is hidden, or the whole banner is
 * hidden. hideCallView also unregisters the holder's state listener from the event bus.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.View;

public final class CallViewHelper {
    public static void hideCallView(CallViewHolder mCallViewHolder) {
        // Does nothing unless the controller singleton already exists; getInstance then only
        // returns it.
        if (RsysCallController.isActive()) {
            RsysCallController.getInstance();
            EventBus.mainHandler.unregister(mCallViewHolder.stateListener);
            CallView callView = mCallViewHolder.view;
            if (callView != null) {
                callView.root.setVisibility(View.GONE);
                ((CallView) mCallViewHolder.view).timer.stop();
            }
        }
    }

    /**
     * When z is true the timer is shown and started with base j; when false it is hidden and
     * stopped. A null view makes this a no-op.
     */
    public static void showCallView(CallViewHolder mCallViewHolder, boolean z, long j) {
        if (mCallViewHolder.view != null) {
            if (!z) {
                mCallViewHolder.view.timer.setVisibility(View.GONE);
                ((CallView) mCallViewHolder.view).timer.stop();
                return;
            }
            mCallViewHolder.view.timer.setVisibility(View.VISIBLE);
            // The base is written only when it differs, so binds that repeat the same start time
            // leave it unchanged.
            if (((CallView) mCallViewHolder.view).timer.getBase() != j) {
                ((CallView) mCallViewHolder.view).timer.setBase(j);
            }
            ((CallView) mCallViewHolder.view).timer.start();
        }
    }

    public static void bindCallView(AppModel appModel, CallViewHolder mCallViewHolder) {
        boolean active;
        if (mCallViewHolder.view == null) {
            // Inflated once with attachToRoot false, then added as the container's first child
            // with the holder's shared click listener.
            mCallViewHolder.view = (CallView) BindingInflater.inflate(LayoutInflater.from(mCallViewHolder.container.getContext()), 2131492920, mCallViewHolder.container, false);
            mCallViewHolder.container.addView(mCallViewHolder.view.root, 0);
            mCallViewHolder.view.root.setOnClickListener(mCallViewHolder.clickListener);
        }
        mCallViewHolder.view.bind(appModel);
        mCallViewHolder.view.root.setVisibility(View.VISIBLE);
        long j = appModel.startTime;
        // States 3 and 7 run the timer, and state 4 hides the banner that was just made visible.
        // Any other state shows the banner with the timer hidden; for example, state 5 calls
        // showCallView with false.
        switch (appModel.state) {
            case 3:
            case 7:
                active = true;
                break;
            case 4:
                if (mCallViewHolder.view != null) {
                    mCallViewHolder.view.root.setVisibility(View.GONE);
                    ((CallView) mCallViewHolder.view).timer.stop();
                    return;
                }
                return;
            default:
                active = false;
                break;
        }
        showCallView(mCallViewHolder, active, j);
    }
}
