package app.mlite;

import android.content.Context;

/** Asks the sibling apps on this device for their phone id. */
public final class PhoneIdRequester {
    public final Context context;
    public final PhoneIdStore phoneIdStore;
    /** Which apps may be asked; null asks none. */
    public final PhoneIdRequestConfig appFilter;
    public final PhoneIdStore requestListener;
    public final RecordSink recordSink;
    public final PhoneIdSyncCallback errorReporter;
    public final PhoneIdUpdater phoneIdUpdater;

    public PhoneIdRequester(Context context, PhoneIdStore phoneIdStore, PhoneIdRequestConfig appFilter,
            PhoneIdStore requestListener, RecordSink recordSink, PhoneIdSyncCallback errorReporter) {
        this.context = context;
        this.phoneIdStore = phoneIdStore;
        this.appFilter = appFilter;
        this.requestListener = requestListener;
        this.recordSink = recordSink;
        this.errorReporter = errorReporter;
        this.phoneIdUpdater = new PhoneIdUpdater(phoneIdStore);
    }
}
