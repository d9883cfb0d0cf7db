package app.mlite;

import android.content.Context;

/** What the daily contact upload step needs: settings, uploader, funnel logger and the interval. */
public final class ContactUploadController {
    public final Context context;
    public final ContactUploadSettings settings;
    public final CcuUploader ccuUploader;
    public final FunnelLogger ccuFunnelLogger;
    public final FamilyDeviceIdSource familyDeviceIdSource;
    /** Least time between two uploads: one day. */
    public final long intervalMs = 86400000L;

    public ContactUploadController(Context context) {
        this.context = context;
        this.settings = new ContactUploadSettings(UserSession::getUserId,
                context.getSharedPreferences("contact_upload", Context.MODE_PRIVATE));
        this.ccuUploader = new CcuUploader(context, settings);
        this.ccuFunnelLogger = new FunnelLogger();
        this.familyDeviceIdSource = new FamilyDeviceIdSource();
    }
}
