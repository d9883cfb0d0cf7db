/*
 * Dialog fragment that hands its lifecycle callbacks, composer callbacks, host listener and action
 * dispatcher to one FragmentLifecycleDelegate. It builds its dialog through the base dialog
 * fragment, makes it cancel on an outside touch, and sets the window gravity.
 */
package com.ralteria.mlite.coreui.base;

import app.mlite.FragmentLifecycleDelegate;
import app.mlite.DelegateHost;
import app.mlite.ComposerCallbacks;
import app.mlite.StoryHostActivity;
import app.mlite.VisibilityTracker;
import app.mlite.ActionDispatcher;
import app.mlite.HostListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.coreui.dialog.MLiteBaseDialogFragment;

public class MLiteBottomSheetDialog extends MLiteBaseDialogFragment implements DelegateHost, StoryHostActivity {
    /**
     * Holds the visibility tracker, host listener and action dispatcher, and gets every lifecycle
     * call after super has handled it.
     */
    public final FragmentLifecycleDelegate delegate = new FragmentLifecycleDelegate(this);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.delegate.onDestroy();
    }

    @Override
    public final void onResume() {
        // Unlike the other callbacks, resume does not go to the delegate. It only refreshes the
        // tracker.
        super.onResume();
        VisibilityTracker tracker = this.delegate.visibilityTracker;
        // Visibility is refreshed only when the fragment is visible to the user.
        if (tracker.fragment.getUserVisibleHint()) {
            VisibilityTracker.update(tracker);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.delegate.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.delegate.onStop();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.delegate.onCreate();
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        this.delegate.onAttachFragment(fragment);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // A dialog without a window ends in throw null, which raises a NullPointerException
        // instead of returning the dialog.
        if (window != null) {
            window.setGravity(80);
            return dialog;
        }
        throw null;
    }

    @Override
    public final ComposerCallbacks getComposerCallbacks() {
        return this.delegate.getComposerCallbacks();
    }

    @Override
    public final void setHostListener(HostListener hostListener) {
        FragmentLifecycleDelegate lifecycleDelegate = this.delegate;
        // A null listener raises a NullPointerException through throw null and leaves the stored
        // listener as it was.
        if (hostListener != null) {
            lifecycleDelegate.hostListener = hostListener;
            return;
        }
        throw null;
    }

    @Override
    public final void setActionDispatcher(ActionDispatcher actionDispatcher) {
        // A null dispatcher is rejected the same way, with a NullPointerException.
        if (actionDispatcher != null) {
            this.delegate.actionDispatcher = actionDispatcher;
            return;
        }
        throw null;
    }
}
