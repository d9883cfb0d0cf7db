/*
 * Holds the analytics markers for the update flow: shown, clicked, dismissed and banner shown,
 * plus the two eligibility outcomes the prompt reports, will show and not reshown. Each is created
 * once with a null first argument.
 */
package app.mlite;

public final class ApkUpdateEvents {
    public static final LogMarker SHOWN_EVENT = LogMarker.create(null, "app_update_shown");
    public static final LogMarker CLICKED_EVENT = LogMarker.create(null, "app_update_clicked");
    public static final LogMarker DISMISSED_EVENT = LogMarker.create(null, "app_update_dismissed");
    public static final LogMarker NOT_RESHOWN_EVENT = LogMarker.create(null, "app_update_phase_eligible_not_reshown");
    public static final LogMarker WILL_SHOW_EVENT = LogMarker.create(null, "app_update_phase_eligible_will_show");
    public static final LogMarker BANNER_SHOWN_EVENT = LogMarker.create(null, "app_update_banner_shown");
}
