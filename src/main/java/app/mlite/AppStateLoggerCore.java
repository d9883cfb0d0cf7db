/*
 * Tracks which entities of the process are in the foreground and mirrors that state into a
 * memory-mapped app state log, crash-report custom data, native flags and a foreground timer. The
 * constructor builds the shared AppState record, starts the AppStateLoggerThread worker and
 * registers a shutdown hook. Afterwards, onEntityStateChanged feeds each entity state change into
 * the shared ActivityStateTracker, recomputes the foreground flags and wakes the worker by setting
 * flags under its monitors. handleCrash hands a reason and throwable to the same worker and joins
 * it. Two placeholder objects stand in as entities until the first real entity is reported.
 */
package app.mlite;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.facebook.analytics.appstatelogger.AppState;
import com.facebook.analytics.appstatelogger.AppStateLogFile;
import com.facebook.analytics.appstatelogger.AppStateLoggerCore$4;
import com.facebook.analytics.appstatelogger.AppStateLoggerCore$ForegroundInit;
import com.facebook.analytics.appstatelogger.AppStateLoggerCore$LaunchProxy;
import com.facebook.analytics.appstatelogger.AppStateLoggerNative;
import com.facebook.analytics.appstatelogger.AppStateLoggerThread;
import com.facebook.breakpad.BreakpadManager;
import com.facebook.errorreporting.processimportance.ProcessImportanceProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStateLoggerCore {
  /**
   * Process-wide instance used by the static methods and by AppStateLoggerProxy; callers treat
   * null as not ready yet.
   */
  public static AppStateLoggerCore sInstance;
  public static final Object sLock = new Object();
  public final File mLogDirectory;
  public final String sessionId;
  /**
   * Placeholder entity compared by identity in onEntityStateChanged; it stands for the app before
   * any real entity has been reported.
   */
  public final Object mLaunchProxy = new AppStateLoggerCore$LaunchProxy();
  /**
   * Set once the first real (non-null, non-placeholder) entity arrives and never cleared in this
   * class; after that, null and placeholder updates are ignored.
   */
  public boolean hasEntity;
  public final Context mContext;

  public final AppStateAnalyticsHelper mAnalyticsHelper;

  /**
   * Queue of access ids whose size and head are encoded by updateStopTracking; guarded by its own
   * monitor, and one entry is removed for each STOPPED or PAUSED update.
   */
  public final Queue<Integer> mPendingStopTrackingQueue =
      new ArrayDeque<Integer>();
  public final StringBuilder mStringBuilder;
  /**
   * True when a possible-foreground state arrived while the tracker's top entry was still in its
   * initial state. It is copied into AppState at the first real entity and reset whenever the app
   * is not in the foreground.
   */
  public boolean foregroundSeen;
  public MonitorMode mMonitorMode;
  public final ForegroundTimer appStateForegroundTime;
  public final Object mEntityMapLock;
  public final ActivityManager mActivityManager;
  public final ActivityManager.MemoryInfo mMemoryInfo;
  public final HashSet mEntityNameSet;
  public final AppStateLoggerThread mMainThreadState;
  public final ActivityStateTracker activityTracker;
  public final AppState appState;
  public final AbstractAppStateRecord mStateRecord;
  public final List mListeners;
  /**
   * Volatile, so a crash flagged by handleCrash on one thread is seen by threads entering
   * onEntityStateChanged, which then ignores every further update.
   */
  public volatile boolean crashed = false;

  // Lock taken when the app moves between foreground and background
  public final Object mStateCallbackLock = new Object();

  /**
   * Second placeholder entity, treated exactly like mLaunchProxy.
   */
  public final Object mForegroundInit = new AppStateLoggerCore$ForegroundInit();

  public final AppStateListener proxyListener = new ForegroundListener(this);

  // Guards entity state changes
  public final Object mEntityStateLock = new Object();

  public AppStateLoggerCore(
      final int versionCode,
      final String versionName,
      final int processId,
      final String applicationType,
      final long hostLifetimeUptimeMillis,
      final long applicationBootTimeMillis,
      final AbstractAppStateRecord stateRecord,
      final File logDirectory,
      final ActivityManager activityManager,
      final Context context,
      final AppStateLoggerConfig policy,
      final String sessionId,
      final String processName,
      final List subscribers) {
    ActivityStateTracker tracker;
    // Creates the shared ActivityStateTracker singleton lazily under its class lock, so every core
    // in the process uses the same tracker.
    synchronized (ActivityStateTracker.class) {
      tracker = ActivityStateTracker.sInstance;
      if (tracker == null) {
        tracker = new ActivityStateTracker();
        ActivityStateTracker.sInstance = tracker;
      }
    }
    activityTracker = tracker;
    mMemoryInfo = new ActivityManager.MemoryInfo();
    mEntityMapLock = new Object();

    mContext = context;
    mLogDirectory = logDirectory;
    this.sessionId = sessionId;
    // Whole seconds since the epoch, truncated by integer division; e.g. 12,345 ms would give 12.
    long applicationBootTimeSeconds = System.currentTimeMillis() / 1000L;

    mStringBuilder = new StringBuilder();
    mEntityNameSet = new HashSet();
    mStateRecord = stateRecord;
    mAnalyticsHelper = new AppStateAnalyticsHelper();
    appState = new AppState(
        processName,
        versionCode,
        versionName,
        processId,
        applicationType,
        applicationBootTimeSeconds,
        hostLifetimeUptimeMillis,
        applicationBootTimeMillis);
    mActivityManager = activityManager;
    // MemoryInfo is filled only on API 16 and later; on older versions it stays unpopulated.
    if (Build.VERSION.SDK_INT >= 16) {
      MemoryInfoCompat.populateFrom(
          activityManager, mMemoryInfo, appState);
    }
    // The timer starts in the background state; onEntityStateChanged switches it on
    // ACTIVITY_STARTED and re-evaluates it on ACTIVITY_STOPPED.
    appStateForegroundTime = new ForegroundTimer(0L);
    appStateForegroundTime.uponApplicationStateChanged(false /* inForeground */);
    // A copy-on-write copy of subscribers, so later changes to the caller's list don't reach it
    // and iteration needs no lock.
    mListeners = new CopyOnWriteArrayList<>(subscribers);

    if (processName.contains(":")) {
      processName.contains(":browser");
    }
    mMonitorMode = MonitorMode.NOT_MONITORED;

    ProcessImportanceProvider importanceProvider =
        new ProcessImportanceProvider(mContext, processName);

    mMainThreadState = new AppStateLoggerThread(
        mStateRecord,
        logDirectory,
        appStateForegroundTime,
        appState,
        activityTracker,
        mContext,
        policy,
        processName,
        mListeners,
        importanceProvider);
    // Crash-report custom data starts as not in the foreground, matching the timer; it is written
    // only when BreakpadManager has a crash directory.
    if (BreakpadManager.mCrashDirectory != null) {
      BreakpadManager.setCustomData("asl_app_in_foreground", "false");
      BreakpadManager.setCustomData("asl_app_in_foreground_v2", "false");
    }
    // When a monitor mode is set, its symbol is checked to be ASCII and written at byte offset 19
    // of the mapped log. This happens only while A0D is set and the log file is enabled.
    final MonitorMode monitorMode = mMonitorMode;
    if (monitorMode != MonitorMode.NOT_MONITORED) {
      final char symbol = monitorMode.getSymbol();
      final AppStateLoggerThread loggerThread = mMainThreadState;
      if (loggerThread.A0D) {
        final AppStateLogFile logFile = loggerThread.A04;
        if (logFile.mIsEnabled) {
          AppStateLogFile.assertIsAscii(symbol);
          logFile.mMappedByteBuffer.put(19, (byte) symbol);
        }
      }
    }
    // The worker starts only after every field above is assigned. The shutdown hook runs
    // AppStateLoggerCore$4 with this core when the JVM shuts down.
    mMainThreadState.start();
    Runtime.getRuntime().addShutdownHook(
        new Thread(new AppStateLoggerCore$4(this)));
  }

  /**
   * Returns the WebView package's versionName or null. API 26 and later ask WebViewPackageHelper.
   * API 21–25 try androidx.webkit.WebViewCompat by reflection, so no compile-time dependency is
   * needed. Any Throwable is logged and yields null.
   */
  public static String getWebViewVersion(final Context context) {
    PackageInfo packageInfo = null;
    try {
      if (Build.VERSION.SDK_INT >= 26) {
        packageInfo = WebViewPackageHelper.getCurrentWebViewPackage();
      } else {
        if (Build.VERSION.SDK_INT >= 21) {
          try {
            Class<?> webViewCompatClass = Class.forName("androidx.webkit.WebViewCompat");
            Method currentWebViewPackage = webViewCompatClass.getDeclaredMethod(
                "getCurrentWebViewPackage", Context.class);
            packageInfo = (PackageInfo) currentWebViewPackage.invoke(null, context);
          } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException |
              InvocationTargetException | NoSuchMethodException | SecurityException e) {
            // AndroidX Webkit library not in APK
            packageInfo = null;
          }
        }
        // Below API 26, a successful lookup of the com.google.android.webview package replaces the
        // reflective result. When that package isn't found, or there is no package manager, the
        // earlier result is kept.
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          try {
            packageInfo = packageManager.getPackageInfo(
                "com.google.android.webview", 0 /* flags */);
          } catch (PackageManager.NameNotFoundException nnfe) {
          }
        }
      }
    } catch (final Throwable e) {
      Logger.logFailure("AppStateLoggerCore", "Failed to get webview version", e);
      packageInfo = null;
    }
    return packageInfo == null ? null : packageInfo.versionName;
  }

  /**
   * Packs pending stop tracking into one char. The base selects the access id: 3 gives 64, 9 gives
   * 96, anything else including 0 gives 32. The queue size, capped at 30, is then added. For
   * example, id 9 with 4 entries gives 100, and id 3 with 50 entries gives 94, so the value always
   * stays between 32 and 126.
   */
  public static void updateStopTracking(
      final AppStateLoggerCore core,
      final int queueSize,
      final int previousAccessId) {
    final int base;
    switch (previousAccessId) {
      case 3 :
        base = 64;
        break;
      case 9 :
        base = 96;
        break;
      default :
        base = 32;
        break;
    }
    final char value = (char) (base + Math.min(30, queueSize));
    final AppStateLoggerThread loggerThread = core.mMainThreadState;
    if (loggerThread.A0D) {
      loggerThread.A04.updatePendingStopTracking(value);
    }
  }

  public static void handleCrash(
      final CrashReason reason,
      final Throwable throwable) {
    synchronized (sLock) {
      if (sInstance == null) {
        Logger.logMessage("AppStateLoggerCore", "No application has been registered with AppStateLogger");
        return;
      }
    }

    final AppStateLoggerCore core = sInstance;
    // Setting crashed first makes onEntityStateChanged ignore later updates and lets
    // isAnyActivityForeground count paused entities when no ANR was detected.
    core.crashed = true;

    final AppStateLoggerThread mainThreadState = core.mMainThreadState;
    // Reason, throwable and the wake flag are set under the worker's monitor before notify, so a
    // woken waiter sees all three together.
    synchronized (mainThreadState) {
      mainThreadState.A05 = reason;
      mainThreadState.A08 = throwable;
      mainThreadState.A0C = true;
      mainThreadState.notify();
    }

    // A second flag and notify on the A07 monitor also wake anything waiting there, not only
    // waiters on the worker itself.
    synchronized (mainThreadState.A07) {
      mainThreadState.A0A = true;
      mainThreadState.A07.notify();
    }

    // Disable the native self-SIGKILL handlers before waiting for the logger thread.
    if (AppStateLoggerNative.sAppStateLoggerNativeInited) {
      AppStateLoggerNative.disableSelfSigkillHandlers();
    }

    // join blocks until the worker thread exits, so this crash path returns only after the worker
    // has finished; an interrupt is logged and ends the wait early.
    try {
      sInstance.mMainThreadState.join();
    } catch (final InterruptedException ie) {
      Logger.logThrowable("AppStateLoggerCore", ie, "Interrupted joining worker thread");
    }
  }

  /**
   * V1 foreground test: true as soon as any tracked entity is ACTIVITY_RESUMED. The scan runs
   * under the tracker's monitor, and an empty tracker gives false.
   */
  public static boolean hasResumedActivity(final AppStateLoggerCore core) {
    final ActivityStateTracker tracker = core.activityTracker;
    synchronized (tracker) {
      for (final Map.Entry entry :
          (Set<Map.Entry>) tracker.activityStateByEntity.entrySet()) {
        if (((ActivityStateEntry) entry.getValue()).state == ActivityState.ACTIVITY_RESUMED) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * V2 foreground test: true if any entity is resumed, started, created or IN_FOREGROUND. After a
   * crash with no ANR detected, a paused entity also counts. An empty tracker gives false.
   */
  public static boolean isAnyActivityForeground(final AppStateLoggerCore core) {
    boolean isAnrIrrelevant = false;
    if (core.crashed) {
      final AppStateLoggerThread mainThreadState = core.mMainThreadState;
      final AnrStatus anrStatus;
      synchronized (mainThreadState) {
        anrStatus = mainThreadState.A06;
      }
      isAnrIrrelevant = anrStatus == AnrStatus.NO_ANR_DETECTED;
    }
    final ActivityStateTracker tracker = core.activityTracker;
    synchronized (tracker) {
      for (final Map.Entry entry :
          (Set<Map.Entry>) tracker.activityStateByEntity.entrySet()) {
        final ActivityState state = ((ActivityStateEntry) entry.getValue()).state;
        if (state == ActivityState.ACTIVITY_RESUMED ||
            state == ActivityState.ACTIVITY_STARTED ||
            state == ActivityState.ACTIVITY_CREATED ||
            state == ActivityState.IN_FOREGROUND ||
            (state == ActivityState.ACTIVITY_PAUSED && isAnrIrrelevant)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Applies one entity state change and republishes every derived foreground signal. The order
   * matters: the previous entity count and background status are read before the tracker update.
   * The log, stop queue, timer, crash data and native flags are then refreshed from the new state,
   * and the worker is woken last.
   */
  public static void onEntityStateChanged(
      final AppStateLoggerCore core,
      final Object entity,
      final ActivityState state) {
    if (core.crashed) {
      return;
    }

    final boolean isProxyEntity;
    final Object launchProxy = core.mLaunchProxy;
    // Identity comparison, so only these exact placeholder objects count as proxies, never an
    // equal-looking object.
    if (entity == launchProxy ||
        entity == core.mForegroundInit) {
      isProxyEntity = true;
    } else {
      isProxyEntity = false;
    }

    synchronized (core.mEntityStateLock) {
      // Once a real entity was seen, null and proxy entities are ignored
      if ((entity == null || isProxyEntity) && core.hasEntity) {
        return;
      }
      // A null entity may only move the app to the background; e.g. passing ACTIVITY_RESUMED with
      // null throws IllegalArgumentException.
      if (entity == null || entity.getClass().getSimpleName() == null) {
        if (!ActivityState.IN_BACKGROUND.equals(state) &&
            !ActivityState.IN_BACKGROUND_DUE_TO_LOW_IMPORTANCE.equals(state)) {
          throw new IllegalArgumentException(
              "State is expected to be IN_BACKGROUND or IN_BACKGROUND_DUE_TO_LOW_IMPORTANCE when " +
                  "entity is null");
        }
      }
      final ActivityStateTracker tracker = core.activityTracker;
      final int previousEntityCount;
      synchronized (tracker) {
        previousEntityCount = tracker.activeEntityCount;
      }
      final boolean previouslyBackground;
      {
        // The app counts as previously in the background only when neither foreground test passed
        // before this update.
        final boolean wasForeground = isAnyActivityForeground(core);
        previouslyBackground = !(wasForeground || hasResumedActivity(core));
      }

      final boolean isInitialState =
          ActivityState.INITIAL_STATE.equals(tracker.getCurrentEntry().state);
      final int currentEntityCount;
      // A null entity reports zero active entities and applies the state to both placeholders
      // instead of any real entity.
      if (entity == null) {
        currentEntityCount = 0;
        tracker.updateEntityState(launchProxy, state);
        tracker.updateEntityState(core.mForegroundInit, state);
      } else {
        // A possible-foreground state seen while the tracker is still in its initial state means
        // the app looked foreground before any real entity was reported.
        if (isInitialState && state.isPossibleForegroundState()) {
          core.foregroundSeen = true;
        }
        currentEntityCount = tracker.updateEntityState(entity, state);

        if (!isProxyEntity && !core.hasEntity) {
          // The first real entity moves the proxy entities to the background
          final ActivityState inBackgroundState = ActivityState.IN_BACKGROUND;
          tracker.updateEntityState(launchProxy, inBackgroundState);
          tracker.updateEntityState(core.mForegroundInit, inBackgroundState);
          core.hasEntity = true;
          final AppState appState = core.appState;
          // Time from createdUptimeMillis to the first real entity, in uptime milliseconds.
          appState.firstActivityDelayMillis = SystemClock.uptimeMillis() - appState.createdUptimeMillis;
          appState.foregroundBeforeFirstActivity = core.foregroundSeen;
        }
      }

      // Only after the first real entity is A06 set on the worker's ProcessImportanceProvider,
      // followed by taking and releasing its A01 monitor.
      if (core.hasEntity) {
        final ProcessImportanceProvider processImportanceProvider =
            core.mMainThreadState.A0L;
        processImportanceProvider.A06 = true;
        synchronized (processImportanceProvider.A01) {
        }
      }

      final ActivityStateEntry topEntry = tracker.getCurrentEntry();
      ActivityState topState = topEntry.state;
      // Before any real entity exists, a DESTROYED top entry is replaced by the incoming state, so
      // the logged top state reflects this update.
      if (ActivityState.ACTIVITY_DESTROYED.equals(topState) &&
          !core.hasEntity) {
        topEntry.state = state;
        topState = state;
      }

      final AppStateLoggerThread mainThreadState = core.mMainThreadState;
      if (mainThreadState.A0D) {
        // The top state goes into the mapped log with a blank second character.
        mainThreadState.A04.updateForegroundEntityInfo(topState, ' ');
      }

      final int stopTrackingAccess;
      final Queue<Integer> pendingStops = core.mPendingStopTrackingQueue;
      final int queueSize;
      // Each STOPPED or PAUSED update removes one queued access id. Size and head are read under
      // the same lock so they match. An empty queue yields size 0 and id 0, which encode as 32.
      synchronized (pendingStops) {
        if (state.equals(ActivityState.ACTIVITY_STOPPED) ||
            state.equals(ActivityState.ACTIVITY_PAUSED)) {
          pendingStops.poll();
        }
        queueSize = pendingStops.size();
        stopTrackingAccess = queueSize > 0 ? pendingStops.peek() : 0;
      }
      updateStopTracking(core, queueSize, stopTrackingAccess);
      if (state == ActivityState.ACTIVITY_STARTED) {
        core.appStateForegroundTime.uponApplicationStateChanged(true /* inForeground */);
      } else if (state == ActivityState.ACTIVITY_STOPPED) {
          // The timer moves out of foreground only when no entity is left in a foreground state
          // (the entity count also holds stopped entities).
          core.appStateForegroundTime.uponApplicationStateChanged(isAnyActivityForeground(core));
      }

      final boolean hasResumedActivity = hasResumedActivity(core);
      final boolean isAnyActivityForeground = isAnyActivityForeground(core);
      final boolean inForeground = isAnyActivityForeground || hasResumedActivity;
      // Foreground means either test passes; leaving the foreground clears foregroundSeen for the
      // next entry into the foreground.
      CollectorGlobals.setAppInForeground(inForeground);
      if (!inForeground) {
        core.foregroundSeen = false;
      }

      // Native flags are pushed only once native init has happened, under the native class lock.
      synchronized (AppStateLoggerNative.class) {
        if (AppStateLoggerNative.sAppStateLoggerNativeInited) {
          AppStateLoggerNative.appInForeground(
              hasResumedActivity,
              isAnyActivityForeground);
        }
      }

      if (BreakpadManager.mCrashDirectory != null) {
        BreakpadManager.setCustomData("asl_app_in_foreground", Boolean.toString(hasResumedActivity));
        BreakpadManager.setCustomData("asl_app_in_foreground_v2", Boolean.toString(isAnyActivityForeground));
      }

      // For example, a count going from 0 to 1 or from 2 to 0 sets this, while 1 to 2 or 0 to 0
      // does not.
      final boolean background =
          Math.min(currentEntityCount, previousEntityCount) == 0 &&
          currentEntityCount != previousEntityCount;
        // Wake the logger thread; also signal it when the entity count moves to or from zero.
        synchronized (mainThreadState) {
          mainThreadState.A0C = true;
          mainThreadState.notify();
        }
        if (background) {
          synchronized(mainThreadState.A07) {
            mainThreadState.A0A = true;
            mainThreadState.A07.notify();
          }
        }

      // The empty blocks on mStateCallbackLock run only on a background-to-foreground or
      // foreground-to-background transition, and each one waits for any current holder of that
      // lock.
      if (inForeground) {
        if (previouslyBackground) {
          synchronized (core.mStateCallbackLock) {
          }
        }
      } else {
        if (!previouslyBackground) {
          synchronized (core.mStateCallbackLock) {
          }
        }
      }
    }
  }
}
