package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Collects the records of one round of phone id requests and logs each. */
public final class RecordSink {
    public final List<PhoneIdRecordBase> records = new ArrayList<>();

    public synchronized void accept(PhoneIdRecordBase record) {
        records.add(record);
        Logger.logDebugWithTwoArgs("PhoneIdRequester", "record %s: %s", record.packageName, record.status);
    }
}
