/*
 * Hosts the media editor. newInstance copies the launch extras into the fragment arguments and
 * keeps the bitmap. onCreate rebuilds MediaEditorArgs from those arguments, creates the
 * DismissHandler, records whether the window was already fullscreen, and may lock orientation.
 * onViewCreated then builds the MediaEditorController from the inflated view, so the controller is
 * null before that step. The window is made fullscreen on resume and restored on pause, and the
 * back press either leaves a sub mode or asks before discarding unsaved changes.
 */
package com.ralteria.mlite.mediaedit.view;

import app.mlite.AlertDialogBuilder;
import app.mlite.BackPressHandler;
import app.mlite.DateLabelFormatter2;
import app.mlite.DialogBuilder;
import app.mlite.DismissHandler;
import app.mlite.DismissHandlerFactory;
import app.mlite.EditorCancelListener;
import app.mlite.EditorConfirmListener;
import app.mlite.EditorFinishListener;
import app.mlite.FragmentController;
import app.mlite.FragmentManagerFinder;
import app.mlite.ImageSaveListener;
import app.mlite.MediaEditorArgs;
import app.mlite.MediaEditorController;
import app.mlite.MediaEditorSaveListener;
import app.mlite.PerfMarkerStart;
import app.mlite.PerfMarkers;
import app.mlite.TempFiles;
import app.mlite.WindowFlags;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * UI entry point for media editor.
 */
public class MediaEditorFragment extends MLiteBaseFragment implements BackPressHandler {

  public MediaEditorArgs launchParams;
  public DismissHandler eventLogger;
  public MediaEditorController editorController;

  public FragmentController editorHelper;

  public Bitmap bitmap;
  public boolean wasFullscreen = false;

  /**
   * The bitmap kept here is handed to the controller later, in onViewCreated, through
   * launchParams.
   */
  public static MediaEditorFragment newInstance(MediaEditorArgs launchParams) {
    MediaEditorFragment fragment = new MediaEditorFragment();
    fragment.setArguments(launchParams.extras);

    if (launchParams.bitmap != null) {
      fragment.bitmap = launchParams.bitmap;
      if (fragment.editorController != null) {
        fragment.editorController.bitmap = launchParams.bitmap;
        fragment.editorController.imageView.setVisibility(View.VISIBLE);
        fragment.editorController.imageView.setImageBitmap(launchParams.bitmap);
      }
    }

    return fragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
        2131492974, container, false);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Releases the orientation lock that onCreate may have taken.
    eventLogger.unlockOrientation();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // wasFullscreen is recorded in onCreate. The flag is toggled only when the window was not
    // fullscreen at that time, so a window that started fullscreen keeps that state.
    if (!wasFullscreen) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        WindowFlags.setFlag(activity.getWindow(),
                WindowManager.LayoutParams.FLAG_FULLSCREEN, false);
      }
    }
    if (editorController != null) {
      // Leaving the screen drops any sub mode back to mode 0 and runs the back handler, the same
      // steps a back press takes in modes 1, 3 and 4.
      editorController.setMode(0);
      editorController.backHandler.handle(null);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (!wasFullscreen) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        WindowFlags.setFlag(activity.getWindow(),
                WindowManager.LayoutParams.FLAG_FULLSCREEN, true);
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = getContext();
    if (context != null) {
      Bundle extras = getArguments();
      // The arguments set in newInstance are required; a fragment without them fails here rather
      // than later with a null launchParams.
      if (extras == null) {
        throw new IllegalStateException("MediaEditorFragment is missing arguments.");
      }
      launchParams = new MediaEditorArgs(extras);
      eventLogger = DismissHandlerFactory.create(context);

      FragmentActivity activity = getActivity();
      if (activity != null) {
        // This is a bitmask test, true only when the FLAG_FULLSCREEN bit is set on the window
        // attributes.
        wasFullscreen = (activity.getWindow().getAttributes().flags &
                WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int param = launchParams.extras.getInt("PARAM_ENTRY_POINT");
        // Only entry points 1 and 4 lock the orientation, passing the value 7 to lockOrientation.
        if (param == 1 || param == 4) {
          eventLogger.lockOrientation(7);
        }
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // The bitmap is written out only when no media URI was given. It is compressed as JPEG at
    // quality 85 into a temporary file, and the listener is told either the file or the
    // IOException.
    if (bitmap != null) {
      String param = launchParams.extras.getString("PARAM_MEDIA_URI");
      if (param == null || param.isEmpty()) {
        Bitmap image = bitmap;
        ImageSaveListener listener = new MediaEditorSaveListener(this);
        try {
          File file = File.createTempFile("temp_image", ".jpeg", TempFiles.getTempDir(3));
          FileOutputStream stream = new FileOutputStream(file);
          image.compress(Bitmap.CompressFormat.JPEG, 85, stream);
          stream.close();
          listener.onSaved(file);
        } catch (IOException e) {
          listener.onSaveFailed(e);
        }
      } else {
        // When a URI is present, the bitmap is not written and the URI string goes to
        // DateLabelFormatter2.format.
        DateLabelFormatter2.format(param);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The controller lookup from the view runs only the first time; the result is cached in
    // editorHelper.
    FragmentController editorParent = editorHelper;
    if (editorParent == null) {
      editorParent = FragmentManagerFinder.find(view);
      editorHelper = editorParent;
    }
    // Passes the bitmap kept by newInstance into the args that the controller is built from.
    launchParams.bitmap = bitmap;
    editorController = new MediaEditorController(
        (ViewGroup) view, launchParams, getActionDispatcher(), editorParent,
        new EditorFinishListener(this));
  }

  @Override
  public final boolean onBackPressed() {
    // For any nonzero entry point this starts a performance marker and tags it: 5 gives the
    // composer tag, 6 the inbox tag, and any other value the unknown tag.
    if (launchParams.extras.getInt("PARAM_ENTRY_POINT") != 0) {
      String entryPointTag;
      int entryPoint = launchParams.extras.getInt("PARAM_ENTRY_POINT");
      if (entryPoint == 5) {
        entryPointTag = "CAMERA_ENTRY_COMPOSER";
      } else if (entryPoint == 6) {
        entryPointTag = "CAMERA_ENTRY_INBOX";
      } else {
        entryPointTag = "CAMERA_ENTRY_UNKNOWN";
      }
      PerfMarkerStart.start(15269926);
      PerfMarkers.logger.markerTag(15269926, entryPointTag);
    }
    if (editorController != null) {
      // In modes 1, 3 and 4 the back press is consumed by returning to mode 0 instead of leaving
      // the editor.
      int mode = editorController.state.mode;
      if (mode == 1 ||
          mode == 3 ||
          mode == 4) {
        editorController.setMode(0);
        editorController.backHandler.handle(null);
        return true;
      }
      // Returning false lets the host handle the back press normally, both while saving and when
      // nothing is unsaved.
      if (editorController.saving) {
        return false;
      }
      if (!editorController.backHandler.hasUnsavedChanges()) {
        return false;
      }
      Context context = editorController.context;
      // The dialog can be cancelled. The positive button gets EditorCancelListener and the
      // negative button gets EditorConfirmListener, and returning true keeps the editor open while
      // the dialog shows.
      AlertDialogBuilder builder = new DialogBuilder(context);
      builder.setTitle(2131820915);
      builder.setMessage(2131820913);
      builder.delegate.params.cancelable = true;
      builder.setPositiveButton(2131820912, new EditorCancelListener(editorController));
      builder.setNegativeButton(2131820914, new EditorConfirmListener(editorController));
      builder.create().show();
      return true;
    }
    // Reached before onViewCreated has built the controller, so back is left to the host.
    return false;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    MediaEditorController controller = editorController;
    if (controller != null) {
      // The controller is asked to refresh its layout for the new configuration; before it exists,
      // nothing happens.
      controller.refresh();
    }
  }
}
