/*
 * Holds an optional intent. restartApp builds a new-task, clear-task launch of the inbox action,
 * nests that intent as an extra, raises the restarting flag, and hands the launch to the secure
 * dispatcher.
 */
package app.mlite;

import android.content.Intent;

/**
 * 应用重启辅助类。
 * 以收件箱为入口重新启动应用，可附带重启后要处理的 Intent。
 */
public final class AppRestartHelper {
  /**
   * May be null, and then the launch carries no post-restart extra.
   */
  public final Intent intent;

  /**
   * 重启应用。
   * 清空任务栈并重新启动到收件箱。
   */
  public final void restartApp() {
    // 创建新的启动 Intent，跳转到收件箱
    Intent launchIntent = new Intent("com.ralteria.mlite.INBOX");
    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // setFlags first replaces any flags, then CLEAR_TASK is added; the platform honours CLEAR_TASK
    // only together with NEW_TASK.
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // 如果有自定义的重启后 Intent，添加到启动 Intent 中
    Intent postRestartIntent = this.intent;
    if (postRestartIntent != null) {
      launchIntent.putExtra("com.ralteria.mlite.util.app.AppUtil.EXTRA_POST_RESTART_INTENT", postRestartIntent);
    }
    // 标记应用正在重启
    AppRestartState.restarting = true;
    // 通过 ActivityLauncher.dispatchIntentSecurely 启动
    ActivityLauncher.dispatchIntentSecurely(launchIntent, AppContextProvider.get());
  }

  public AppRestartHelper(Intent intent) {
    this.intent = intent;
  }
}
