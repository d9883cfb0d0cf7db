package app.mlite;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityLauncher {
  public static ActivityLauncher instance = new ActivityLauncher();

  /** The launcher that opens the app's screens. */
  public ActivityLauncherRegistry.Launcher getLauncher() {
    return ActivityLauncherRegistry.instance.getLauncher();
  }

  public static final void dispatchIntent(Intent intent, Context context) {
    // The launcher is created lazily and cached on the router, so later calls reuse it.
    ServiceLocator locator = ActivityLauncher2.router;
    IntentLauncher launcher;
    // 延迟创建并缓存在 router 上
    synchronized (locator) {
      launcher = locator.intentLauncher;
      if (launcher == null) {
        launcher = new IntentLauncher(ServiceLocator.createResolver(locator), locator.interceptors);
        locator.intentLauncher = launcher;
      }
    }
    // Dispatch happens outside the lock, so a slow launch does not block other callers.
    launcher.dispatch(intent, context);
  }

  /** Opens the app screen that the intent names; the same as dispatchIntent. */
  public static void launch(Intent intent, Context context) {
    dispatchIntent(intent, context);
  }

  /** Opens one of the app's own screens; the same as dispatchIntentSecurely. */
  public static void startActivity(Intent intent, Context context) {
    dispatchIntentSecurely(intent, context);
  }

  public static final void dispatchIntentSecurely(Intent intent, Context context) {
    ActivityLauncher2.router.getDispatcher().dispatch(intent, context);
  }

  public static final void startServiceFromIntent(Intent intent, Context context) {
    ResolverImpl resolver = ActivityLauncher2.router.getDispatcher().resolver;
    Intent serviceIntent = resolver.resolveService(intent, context, null);
    // When no service resolves, nothing is started and no error is reported.
    if (serviceIntent != null) {
      context.startService(serviceIntent);
    }
  }

  /**
   * 从 Fragment 分发 Intent。
   * 确保 Fragment 已附加到 Activity 后再启动。
   *
   * @param intent 要分发的 Intent
   * @param fragment 源 Fragment
   */
  public static final void dispatchIntentFromFragment(Intent intent, Fragment fragment) {
    // When the check fails, the intent is dropped after a warning. Nothing is thrown.
    if (!fragment.isAdded()) {
      Logger.logWarningTagged("MLiteSecureContext", "Fragment is not attached to any activity");
      return;
    }
    ActivityLauncher2.router.getDispatcher().dispatch(
        intent,
        fragment.requireContext());
  }
}
