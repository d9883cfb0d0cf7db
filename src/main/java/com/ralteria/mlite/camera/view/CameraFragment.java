/*
 * Hosts the camera screen around a CameraController built in onCreate from the required fragment
 * arguments. Because of that, every later callback assumes onCreate has already run. The
 * controller receives the inflated binding in onCreateView and the view in onViewCreated. It is
 * started and stopped with resume and pause and with visibility hints, and its session is closed
 * in onStop. Orientation stays locked from onStart until onDestroy, and the window stays full
 * screen while the fragment is resumed.
 */
package com.ralteria.mlite.camera.view;

import app.mlite.ActionDispatcher;
import app.mlite.BackPressHandler;
import app.mlite.BindingInflater;
import app.mlite.BindingRoot;
import app.mlite.BundleBuilder;
import app.mlite.CameraController;
import app.mlite.DismissHandler;
import app.mlite.DismissHandlerFactory;
import app.mlite.LayoutCameraFragmentBinding;
import app.mlite.PerfMarkerStart;
import app.mlite.WindowFlags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

public class CameraFragment extends MLiteBaseFragment implements BackPressHandler {
    public BundleBuilder arguments;
    public CameraController cameraController;
    public DismissHandler navigator;

    @Override
    public final boolean onBackPressed() {
        // Never consumes the back press, so the host's default handling runs.
        return false;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onCreate has built the controller.
        if (cameraController == null) {
            return;
        }
        if (isVisibleToUser) {
            // Records a performance marker before the camera starts.
            PerfMarkerStart.start(15269926, (short) 2);
            cameraController.start();
            return;
        }
        cameraController.stop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout through its binding
        final LayoutCameraFragmentBinding binding = (LayoutCameraFragmentBinding) BindingInflater
                .inflate(inflater, 2131493002, container, false);
        // Given to the controller before onViewCreated calls attachView; onDestroyView later reads
        // the container from it.
        cameraController.binding = binding;
        return ((BindingRoot) binding).root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraController.attachView(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle fragmentArguments = getArguments();
        if (fragmentArguments == null) {
            throw new IllegalStateException("CameraFragment is missing arguments.");
        }

        final Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("CameraFragment does not have any context");
        }

        this.arguments = new BundleBuilder(fragmentArguments);
        // A missing thread key arrives as null and a missing entry point as 0, since Bundle
        // returns those defaults.
        cameraController = new CameraController(
                context,
                getActionDispatcher(),
                (ThreadKey) arguments.bundle.getParcelable("PARAM_THREAD_KEY"),
                arguments.bundle.getInt("ENTRY_POINT"));

        // Used for the orientation lock in onStart and the unlock in onDestroy.
        navigator = DismissHandlerFactory.create(getContext());
    }

    @Override
    public final void onStart() {
        super.onStart();
        navigator.lockOrientation(7);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ensure full screen layout is applied
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            WindowFlags.setFlag(hostActivity.getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    true);
        }
        // Pairs with the stop in onPause.
        cameraController.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undo full screen layout
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            WindowFlags.setFlag(hostActivity.getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    false);
        }
        cameraController.stop();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after onPause has already stopped the controller.
        cameraController.cameraSession.close();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        navigator.unlockOrientation();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detach the camera view
        final CameraController controller = cameraController;
        // Removes the camera view from its container and clears the controller's reference, so a
        // later onCreateView can attach a fresh one.
        final FrameLayout cameraContainer = controller.binding.cameraContainer;
        if (cameraContainer != null) {
            cameraContainer.removeView(controller.cameraView);
        }
        controller.cameraView = null;
    }

}
