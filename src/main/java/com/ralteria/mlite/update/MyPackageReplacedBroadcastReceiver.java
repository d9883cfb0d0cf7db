package com.ralteria.mlite.update;

/**
 * Receiver that responds to the {@code android.intent.action.MY_PACKAGE_REPLACED} intent and
 * schedules {@link PackageReplacedLiteJob}.
 */
public class MyPackageReplacedBroadcastReceiver extends PackageReplacedBroadcastReceiver {}
