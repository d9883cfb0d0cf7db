/*
 * Tracks the app's foreground or background state as an int and reacts only to real changes.
 * setForegroundState ignores repeats. On a change to either known value, unless tracking is
 * skipped, it records a time-spent event and reposts message 1 to the pigeon delivery handler. It
 * then passes the matching transition runnable to the startup executor. notifyObservers passes a
 * state to each registered ForegroundObserver while holding the observer list's lock.
 */
package app.mlite;

import android.database.Observable;

import com.ralteria.mlite.util.foregroundmonitor.MLiteForegroundStateMonitor$ForegroundStateObservable$1;
import com.ralteria.mlite.util.foregroundmonitor.MLiteForegroundStateMonitor$ForegroundStateObservable$2;

import java.util.concurrent.ExecutorService;

public final class ForegroundStateObservable extends Observable {
  public final Runnable backgroundRunnable;
  public final Runnable foregroundRunnable;
  public final boolean skipTracking;
  /**
   * Starts at 0, which matches neither known value, so the first call with 1 or 2 counts as a
   * change.
   */
  public int state;
  /** While set, the transition runnables tell the observers but run no hooks. */
  public volatile boolean stopped;

  public ForegroundStateObservable(boolean skipTracking) {
    state = 0;
    this.foregroundRunnable = new MLiteForegroundStateMonitor$ForegroundStateObservable$1(this);
    this.backgroundRunnable = new MLiteForegroundStateMonitor$ForegroundStateObservable$2(this);
    this.skipTracking = skipTracking;
  }

  /**
   * Each entry is cast to ForegroundObserver, so any other type in the list throws
   * ClassCastException. Callbacks run while the list's lock is held.
   */
  public static void notifyObservers(ForegroundStateObservable observable, int state) {
    synchronized (observable.mObservers) {
      for (int j = 0, len = observable.mObservers.size(); j < len; ++j) {
        ForegroundObserver observer = (ForegroundObserver) observable.mObservers.get(j);
        observer.onStateChanged(state);
      }
    }
  }

  // 1: 前台，2: 后台
  public final void setForegroundState(int newState) {
    // Equal states return at once, so repeated calls run no hooks and no runnable.
    if (state != newState) {
      state = newState;
      ExecutorService executor;
      Runnable runnable;
      if (newState == 1) {
        // skipTracking skips only the time-spent and delivery hooks; the runnable is still
        // executed.
        if (!skipTracking) {
          LacrimaTrace.beginSection(
              "TimeSpentAnalytics.recordAppForegrounded", 43830959);
          try {
            TimeSpentRecorder.record(0);
          } catch (Throwable e) {
            LacrimaTrace.endSection(-142827627);
            throw e;
          }
          LacrimaTrace.endSection(1086861786);
          LacrimaTrace.beginSection(
              "MLiteStandardPigeonCounterDeliveryScheduling.onAppForegrounded", -493100253);
          try {
            PigeonDeliveryHandler handler = PigeonCounterDeliveryScheduling.handler;
            // Dropping any queued message 1 before posting keeps a rapid flip from leaving a stale
            // flag behind: false is posted when foregrounded, true when backgrounded.
            handler.removeMessages(1);
            handler.obtainMessage(1, Boolean.valueOf(false)).sendToTarget();
          } catch (Throwable e) {
            LacrimaTrace.endSection(244530390);
            throw e;
          }
          LacrimaTrace.endSection(-443738668);
        }
        executor = StartupDefaults.executor;
        runnable = foregroundRunnable;
      }
      else if (newState == 2) {
        if (!skipTracking) {
          LacrimaTrace.beginSection(
              "TimeSpentAnalytics.recordAppBackgrounded", -227240330);
          try {
            TimeSpentRecorder.record(2);
          } catch (Throwable e) {
            LacrimaTrace.endSection(579993076);
            throw e;
          }
          LacrimaTrace.endSection(-759147775);
          LacrimaTrace.beginSection(
              "MLiteStandardPigeonCounterDeliveryScheduling.onAppBackgrounded", 1144161995);
          try {
            PigeonDeliveryHandler handler = PigeonCounterDeliveryScheduling.handler;
            handler.removeMessages(1);
            handler.obtainMessage(1, Boolean.valueOf(true)).sendToTarget();
          } catch (Throwable e) {
            LacrimaTrace.endSection(-1046668876);
            throw e;
          }
          LacrimaTrace.endSection(347318448);
        }
        executor = StartupDefaults.executor;
        runnable = backgroundRunnable;
      }
      else {
        // Any other value is still stored in state but runs no hooks and no runnable.
        return;
      }

      // The runnable is handed to the executor rather than run on the caller's thread.
      executor.execute(runnable);
    }
  }
}
