/*
 * Holds process-wide call alert state in static fields, plus one CallBatteryListener bound to this
 * instance.
 */
package app.mlite;

public final class CallBatteryAnalytics {
    public static boolean alertSent = false;
    public static int lastState = -1;
    public final EventListener listener = new CallBatteryListener(this);
}
