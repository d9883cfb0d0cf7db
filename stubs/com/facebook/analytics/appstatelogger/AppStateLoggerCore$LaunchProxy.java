// Stand-in for outside code (app-state logger): a placeholder entity whose state stands for the app until its first activity.
package com.facebook.analytics.appstatelogger;

public final class AppStateLoggerCore$LaunchProxy {
}
