/*
 * Handles a sibling app's answer to an ordered phone id broadcast. It stamps the record with the
 * receive time, then turns a complete answer into a PhoneIdInfo for the updater to store, or marks
 * the record NULL. Either way the record goes to the sink, if there is one.
 */
package app.mlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Gets the answer to an ordered GET_PHONE_ID broadcast: result code -1 with the phone id as data
 * and "timestamp"/"origin" in the extras (see PhoneIdReceiver).
 */
public final class PhoneIdBroadcastReceiver extends BroadcastReceiver {
    private final PhoneIdUpdater updater;
    private final RecordSink sink;
    private final PhoneIdRecord record;

    public PhoneIdBroadcastReceiver(PhoneIdUpdater updater, RecordSink sink, PhoneIdRecord record) {
        this.updater = updater;
        this.sink = sink;
        this.record = record;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        record.timestamp = System.currentTimeMillis();
        String phoneId = getResultData();
        Bundle extras = getResultExtras(false);
        // A missing "timestamp" extra reads as 0 here, and PhoneIdStore.update keeps the smaller
        // timestamp, so such an id would win.
        if (getResultCode() == -1 && phoneId != null && extras != null) {
            record.phoneId = new PhoneIdInfo(phoneId, extras.getLong("timestamp"), extras.getString("origin"));
            updater.onPhoneIdReceived(record);
        } else {
            record.status = RecordStatus.NULL;
        }
        if (sink != null) {
            sink.accept(record);
        }
    }
}
