/*
 * Works out, once per instance, which composer buttons are enabled, and counts them. Each
 * is*Enabled method fills one state field on first use with one of two shared sentinel objects
 * from PluginInterfaceFactory: secondaryLock means disabled and lock means enabled, so every later
 * call is a single identity comparison. The enabled decision comes from kill-switch values cached
 * in static fields shared by all instances, and some buttons also read numbered
 * ComposerFeatureFlags. getEnabledButtonCount runs all nine checks the first time it is called and
 * caches the total, and each evaluation is wrapped in a traceLogger start/end pair.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.concurrent.atomic.AtomicInteger;

public final class ComposerButtonStates {
  public LazyHolder cameraDefaultHolder;
  public LazyHolder imagePickerHolder;
  public LazyHolder audioRecorderHolder;
  public LazyHolder stickersHolder;
  public LazyHolder stickersM4Holder;
  public LazyHolder videoHolder;
  public ComposerEntryPoint composerEntry;
  public ComposerListenerSpec mediaPickerLSHolder;

  /**
   * UNSET means the count has not been computed yet; a computed count runs from 0 to 9, because
   * each of the nine checks adds at most one.
   */
  private static final int UNSET = -1;
  public int enabledButtonCount = UNSET;

  public final Context context;
  public final ActionDispatcher mediaSender;
  public final ComposerParams appSettings;
  public final ThreadKey threadKey;
  public final ComposerCallbacks composerCallbacks;
  public final ComposerHost host;
  public final ComposerDelegate panelController;
  public final View rootView;
  /**
   * Each state field stays null until its own check runs, then holds lock or secondaryLock for the
   * rest of the instance's life; cameraState belongs to isCameraEnabled and cameraDefaultState to
   * isCameraDefaultEnabled.
   */
  public Object cameraState;
  public Object imagePickerState;
  public Object fileState;
  public Object stickersState;
  public Object stickersM4State;
  public Object videoState;
  public Object cameraDefaultState;
  public Object audioRecorderState;
  public Object mediaPickerLSState;

  /**
   * The parameter names differ from the fields they fill: threadData goes into mediaSender,
   * composerSettings into host, viewFactory into panelController, composerParams into appSettings
   * and composerView into rootView. Nothing is evaluated here, so every state field starts null
   * and the count starts at UNSET.
   */
  public ComposerButtonStates(
      Context context,
      ActionDispatcher threadData,
      ComposerHost composerSettings,
      ComposerDelegate viewFactory,
      ComposerParams composerParams,
      ThreadKey threadKey,
      ComposerCallbacks composerCallbacks,
      View composerView) {
    this.context = context;
    this.mediaSender = threadData;
    this.host = composerSettings;
    this.panelController = viewFactory;
    this.appSettings = composerParams;
    this.threadKey = threadKey;
    this.composerCallbacks = composerCallbacks;
    this.rootView = composerView;
  }

  /**
   * Returns the cached total, or computes it by adding one for each check that passes. For
   * example, if only the camera, file and video checks pass, the field becomes 3, and later calls
   * return 3 without running any check again, even if the flags have changed since. Each check
   * also caches its own state, so a later direct call to a single check returns the same answer
   * that was counted here.
   */
  public static int getEnabledButtonCount(ComposerButtonStates states) {
    // UNSET is never written back, so only the first call evaluates.
    if (states.enabledButtonCount == UNSET) {
      // Setting the field to 0 before counting moves it off UNSET, so this branch cannot run a
      // second time.
      states.enabledButtonCount = 0;
      if (isCameraEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isCameraDefaultEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isImagePickerEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isMediaPickerLSEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isAudioRecorderEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isStickersEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isStickersM4Enabled(states)) {
        states.enabledButtonCount++;
      }
      if (isVideoEnabled(states)) {
        states.enabledButtonCount++;
      }
      if (isFileEnabled(states)) {
        states.enabledButtonCount++;
      }
    }
    return states.enabledButtonCount;
  }

  /**
   * The kill-switch load in this method stores true, so a fresh load makes the button enabled; a
   * false result comes only from a false value that is already cached with version 1, or from an
   * exception.
   */
  public static boolean isAudioRecorderEnabled(ComposerButtonStates states) {
    Object obj;
    if (states.audioRecorderState == null) {
      // nextId is bumped once for every evaluation and once more whenever the kill-switch cache is
      // loaded below.
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      // start is paired with end() in the finally block, so the trace is closed whether the
      // evaluation returns or throws.
      states.traceLogger.start("mlite.audiorecorder.core.composerbutton.AudioRecorderComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        boolean isEnabled;
        Boolean valueOf;
        int i = AudioRecorderKillSwitch.version;
        // The cached value is used only when version is 1 and the value is non-null; in every
        // other case it is loaded below.
        if (i == 1 && (valueOf = AudioRecorderKillSwitch.cachedValue) != null) {
          isEnabled = valueOf;
        } else {
          if (AudioRecorderKillSwitch.cachedValue == null || i != 1) {
            atomicInteger.getAndIncrement();
            TraceSection traceSection = states.traceLogger;
            // The load is traced as a section nested inside the outer trace; endSection in finally
            // keeps the nesting balanced if the load throws.
            traceSection.startSection("mlite.audiorecorder.core.AudioRecorderCoreKillSwitch");
            try {
              AudioRecorderKillSwitch.cachedValue = true;
              // version is written after the value, so later calls from any instance take the fast
              // path.
              AudioRecorderKillSwitch.version = 1;
            } finally {
              traceSection.endSection();
            }
          }
          isEnabled = AudioRecorderKillSwitch.cachedValue.booleanValue();
        }
        // The boolean is turned into a sentinel and stored, so the result is never recomputed for
        // this instance.
        if (isEnabled) {
          obj = PluginInterfaceFactory.lock;
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.audioRecorderState = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.audioRecorderState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    // Any non-null state other than secondaryLock counts as enabled.
    if (states.audioRecorderState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Enabled exactly when feature flag 60 reads true. That value is cached in CameraKillSwitch, so
   * later instances reuse it without reading the flag again while version stays 1.
   */
  public static boolean isCameraEnabled(ComposerButtonStates states) {
    Object obj;
    if (states.cameraState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.camera.core.cameracomposerbutton.CameraComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        boolean isEnabled;
        Boolean valueOf;
        int i = CameraKillSwitch.version;
        if (i == 1 && (valueOf = CameraKillSwitch.cachedValue) != null) {
          isEnabled = valueOf;
        } else {
          if (CameraKillSwitch.cachedValue == null || i != 1) {
            atomicInteger.getAndIncrement();
            TraceSection traceSection = states.traceLogger;
            traceSection.startSection("mlite.camera.core.CameraKillSwitch");
            try {
              // Every ComposerFeatureFlags read in this class comes after a call to
              // ServiceLocator2.initialize().
              ServiceLocator2.initialize();
              // If the flag read throws, neither the value nor the version is stored, so this
              // instance records the button as disabled while a later instance retries the load.
              CameraKillSwitch.cachedValue = Boolean.valueOf(ComposerFeatureFlags.isEnabled(60, false));
              CameraKillSwitch.version = 1;
            } finally {
              traceSection.endSection();
            }
          }
          isEnabled = CameraKillSwitch.cachedValue.booleanValue();
        }
        if (isEnabled) {
          obj = PluginInterfaceFactory.lock;
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.cameraState = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.cameraState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.cameraState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Enabled only when the media picker flag is on and feature flag 60 is off, which is the reverse
   * of the test in isCameraEnabled. For example, with the media picker flag on and flag 60 true,
   * the camera check passes and this one fails, so together they add 1 to the count. Flag 60 is
   * read fresh here on every first evaluation, not taken from the CameraKillSwitch cache.
   */
  public static boolean isCameraDefaultEnabled(ComposerButtonStates states) {
    Object obj;
    boolean isEnabled;
    if (states.cameraDefaultState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.mediapicker.core.cameracomposerbutton.CameraComposerButtonDefaultImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        Boolean valueOf;
        // The camera-default, file, image-picker and video checks all share this one
        // MediaPickerFlags cache; load is handed the counter and the tracer so that the miss path
        // is counted and traced.
        if (MediaPickerFlags.version == 1 && (valueOf = MediaPickerFlags.cachedValue) != null) {
          isEnabled = valueOf.booleanValue();
        } else {
          isEnabled = MediaPickerFlags.load(atomicInteger, states.traceLogger);
        }
        if (isEnabled) {
          ServiceLocator2.initialize();
          if (!ComposerFeatureFlags.isEnabled(60, false)) {
            obj = PluginInterfaceFactory.lock;
          } else {
            obj = PluginInterfaceFactory.secondaryLock;
          }
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.cameraDefaultState = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.cameraDefaultState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.cameraDefaultState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Depends only on the shared media picker value: true stores lock and false stores
   * secondaryLock.
   */
  public static boolean isFileEnabled(ComposerButtonStates states) {
    Object obj;
    boolean isEnabled;
    if (states.fileState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.mediapicker.core.filecomposerbutton.FileComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        Object obj2;
        Boolean valueOf;
        if (MediaPickerFlags.version == 1 && (valueOf = MediaPickerFlags.cachedValue) != null) {
          isEnabled = valueOf.booleanValue();
        } else {
          isEnabled = MediaPickerFlags.load(atomicInteger, states.traceLogger);
        }
        if (isEnabled) {
          obj2 = PluginInterfaceFactory.lock;
        } else {
          obj2 = PluginInterfaceFactory.secondaryLock;
        }
        states.fileState = obj2;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.fileState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.fileState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Needs the media picker flag on and feature flag 55 off. isMediaPickerLSEnabled reads flag 55
   * the opposite way, so while the flag keeps one value at most one of the two pickers adds to the
   * count.
   */
  public static boolean isImagePickerEnabled(ComposerButtonStates states) {
    Object obj;
    boolean isEnabled;
    if (states.imagePickerState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.mediapicker.core.imagecomposerbutton.ImagePickerComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        Boolean valueOf;
        if (MediaPickerFlags.version == 1 && (valueOf = MediaPickerFlags.cachedValue) != null) {
          isEnabled = valueOf.booleanValue();
        } else {
          isEnabled = MediaPickerFlags.load(atomicInteger, states.traceLogger);
        }
        if (isEnabled) {
          ServiceLocator2.initialize();
          if (!ComposerFeatureFlags.isEnabled(55, false)) {
            obj = PluginInterfaceFactory.lock;
          } else {
            obj = PluginInterfaceFactory.secondaryLock;
          }
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.imagePickerState = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.imagePickerState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.imagePickerState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Same rule as isFileEnabled: the button follows the shared media picker value and nothing else.
   */
  public static boolean isVideoEnabled(ComposerButtonStates states) {
    Object obj;
    boolean isEnabled;
    if (states.videoState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.mediapicker.core.videocomposerbutton.VideoComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        Object obj2;
        Boolean valueOf;
        if (MediaPickerFlags.version == 1 && (valueOf = MediaPickerFlags.cachedValue) != null) {
          isEnabled = valueOf.booleanValue();
        } else {
          isEnabled = MediaPickerFlags.load(atomicInteger, states.traceLogger);
        }
        if (isEnabled) {
          obj2 = PluginInterfaceFactory.lock;
        } else {
          obj2 = PluginInterfaceFactory.secondaryLock;
        }
        states.videoState = obj2;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.videoState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.videoState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Enabled exactly when feature flag 55 reads true; the value is cached in
   * MediaPickerLSKillSwitch and shared by all instances.
   */
  public static boolean isMediaPickerLSEnabled(ComposerButtonStates states) {
    Object obj;
    if (states.mediaPickerLSState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.mediapicker.lsmediapicker.lsmediacomposerbutton.MediaPickerLSComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        boolean isEnabled;
        Boolean valueOf;
        int i = MediaPickerLSKillSwitch.version;
        if (i == 1 && (valueOf = MediaPickerLSKillSwitch.cachedValue) != null) {
          isEnabled = valueOf;
        } else {
          if (MediaPickerLSKillSwitch.cachedValue == null || i != 1) {
            atomicInteger.getAndIncrement();
            TraceSection traceSection = states.traceLogger;
            traceSection.startSection("mlite.mediapicker.lsmediapicker.MediaPickerLSKillSwitch");
            try {
              ServiceLocator2.initialize();
              MediaPickerLSKillSwitch.cachedValue = Boolean.valueOf(ComposerFeatureFlags.isEnabled(55, false));
              MediaPickerLSKillSwitch.version = 1;
            } finally {
              traceSection.endSection();
            }
          }
          isEnabled = MediaPickerLSKillSwitch.cachedValue.booleanValue();
        }
        if (isEnabled) {
          obj = PluginInterfaceFactory.lock;
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.mediaPickerLSState = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.mediaPickerLSState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.mediaPickerLSState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * The kill-switch load here stores true. With the switch on, the button is disabled only when
   * flag 57 and zero rating are both on. For example, flag 57 true and zero rating false gives
   * !true || !false, which is true, so lock is stored and the button is enabled.
   */
  public static boolean isStickersEnabled(ComposerButtonStates states) {
    Object obj;
    if (states.stickersState == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.stickers.core.composerbutton.StickersComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        boolean isEnabled;
        Boolean valueOf;
        int i = StickersKillSwitch.version;
        if (i == 1 && (valueOf = StickersKillSwitch.cachedValue) != null) {
          isEnabled = valueOf;
        } else {
          if (StickersKillSwitch.cachedValue == null || i != 1) {
            atomicInteger.getAndIncrement();
            TraceSection traceSection = states.traceLogger;
            traceSection.startSection("mlite.stickers.core.StickersCoreKillSwitch");
            try {
              StickersKillSwitch.cachedValue = true;
              StickersKillSwitch.version = 1;
            } finally {
              traceSection.endSection();
            }
          }
          isEnabled = StickersKillSwitch.cachedValue.booleanValue();
        }
        if (isEnabled) {
          ServiceLocator2.initialize();
          ServiceLocator2.initialize();
          // The || short-circuits, so ZeroRatingFlags is consulted only when flag 57 is on.
          if (!ComposerFeatureFlags.isEnabled(57, false) || !ZeroRatingFlags.isZeroRatingEnabled()) {
            obj = PluginInterfaceFactory.lock;
          } else {
            obj = PluginInterfaceFactory.secondaryLock;
          }
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.stickersState = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.stickersState = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.stickersState == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * The kill-switch load here stores false, so a fresh load leaves the button disabled; it is
   * enabled only when the cache already holds true with version 1.
   */
  public static boolean isStickersM4Enabled(ComposerButtonStates states) {
    Object obj;
    if (states.stickersM4State == null) {
      AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
      atomicInteger.getAndIncrement();
      states.traceLogger.start("mlite.stickers.m4Design.composerbuttonm4.StickersM4DesignComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec");
      try {
        boolean isEnabled;
        Boolean valueOf;
        int i = StickersM4KillSwitch.version;
        if (i == 1 && (valueOf = StickersM4KillSwitch.cachedValue) != null) {
          isEnabled = valueOf;
        } else {
          if (StickersM4KillSwitch.cachedValue == null || i != 1) {
            atomicInteger.getAndIncrement();
            TraceSection traceSection = states.traceLogger;
            traceSection.startSection("mlite.stickers.m4Design.StickersM4DesignKillSwitch");
            try {
              ServiceLocator2.initialize();
              StickersM4KillSwitch.cachedValue = false;
              StickersM4KillSwitch.version = 1;
            } finally {
              traceSection.endSection();
            }
          }
          isEnabled = StickersM4KillSwitch.cachedValue.booleanValue();
        }
        if (isEnabled) {
          obj = PluginInterfaceFactory.lock;
        } else {
          obj = PluginInterfaceFactory.secondaryLock;
        }
        states.stickersM4State = obj;
      } catch (Exception e) {
        obj = PluginInterfaceFactory.secondaryLock;
        states.stickersM4State = obj;
        throw e;
      } finally {
        states.traceLogger.end();
      }
    }
    if (states.stickersM4State == PluginInterfaceFactory.secondaryLock) {
      return false;
    }
    return true;
  }

  /**
   * Field initializers run before the constructor body, so the tracer is set before any check can
   * use it even though the field is declared last.
   */
  public final TraceSection traceLogger = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
}
