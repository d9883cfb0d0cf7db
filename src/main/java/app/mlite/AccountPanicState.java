/*
 * Holds static state: the cross_user_cold_start preference store and a cold-start flag.
 */
package app.mlite;

public final class AccountPanicState {
  public static final ConfigStore coldStartPrefs = SharedPrefsProvider.open("cross_user_cold_start");

  public static boolean coldStartFlag;
}
