/*
 * Answers com.facebook.GET_PHONE_ID broadcasts with the stored phone id, but only when
 * PhoneIdChecker approves the broadcast's result extras.
 */
package app.mlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PhoneIdReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The phone id is fetched for every broadcast, before the action is checked.
        PhoneIdInfo phoneIdInfo = new PhoneIdProviderHolder().getPhoneId();
        if ("com.facebook.GET_PHONE_ID".equals(intent.getAction()) && phoneIdInfo != null && PhoneIdChecker.isAllowed(context, getResultExtras(true))) {
            Bundle bundle = new Bundle();
            bundle.putLong("timestamp", phoneIdInfo.timestamp);
            bundle.putString("origin", phoneIdInfo.origin);
            // Result code -1 is Activity.RESULT_OK. The id goes in the result data, and the
            // timestamp and origin go in the extras.
            setResult(-1, phoneIdInfo.phoneId, bundle);
        }
    }
}
