/*
 * Reads a Boolean success flag from a notification map under a resolved key and hands it to the
 * owning callback's FutureResult.
 */
package app.mlite;

import java.util.Map;

public final class ProfileDataResultListener implements ConfigUpdateListener {
  public final MailboxProfileDataCallback owner;

  public ProfileDataResultListener(final MailboxProfileDataCallback callback) {
    owner = callback;
  }

  @Override
  public void onConfigUpdated(final Map configMap) {
    // A null map, or a missing value below, throws NullPointerException through throw null.
    if (configMap == null) throw null;
    final String key =
        MailboxAnalytics.resolveName("MCAMailboxAnalyticsLoggingLogFunctionProfileDataSuccessUserInfoKey");
    final Object raw = configMap.get(key);
    if (raw == null) throw null;
    owner.registry.setSuccess((boolean) (Boolean) raw);
  }
}
