/*
 * Maps integer topic ids to slash-prefixed topic path strings through a single chain of equality
 * tests, and returns the literal "INVALID" for any id without an entry. 132 ids are mapped: every
 * value from 0 to 120 except 67, plus twelve scattered ids from 126 to 241. Each id maps to one
 * distinct string, so the order of the tests does not change any result.
 */
package app.mlite;

public final class TopicNames {
    /**
     * Negative ids and ids above 241 match no test and yield "INVALID"; an unmapped id costs all
     * 132 comparisons before that fallback, while low ids return after only a few.
     */
    public static String getTopic(int topicId) {
        // Ids 0 to 66 are contiguous, e.g. getTopic(48) returns "/ping" after 49 comparisons.
        if (topicId == 0) return "/buddy_list";
        if (topicId == 1) return "/create_thread";
        if (topicId == 2) return "/create_thread_response";
        if (topicId == 3) return "/delete_thread_notification";
        if (topicId == 4) return "/delete_messages_notification";
        if (topicId == 5) return "/orca_message_notifications";
        if (topicId == 6) return "/friending_state_change";
        if (topicId == 7) return "/friend_request";
        if (topicId == 8) return "/friend_requests_seen";
        if (topicId == 9) return "/graphql";
        if (topicId == 10) return "/group_msg";
        if (topicId == 11) return "/group_notifs_unseen";
        if (topicId == 12) return "/group_msgs_unseen";
        if (topicId == 13) return "/inbox";
        if (topicId == 14) return "/action_id_notification";
        if (topicId == 15) return "/aura_notification";
        if (topicId == 16) return "/aura_signal";
        if (topicId == 17) return "/friends_locations";
        if (topicId == 18) return "/mark_thread";
        if (topicId == 19) return "/mark_thread_response";
        if (topicId == 20) return "/mercury";
        if (topicId == 21) return "/messenger_sync";
        if (topicId == 22) return "/messenger_sync_ack";
        if (topicId == 23) return "/messenger_sync_create_queue";
        if (topicId == 24) return "/messenger_sync_get_diffs";
        if (topicId == 25) return "/messaging";
        if (topicId == 26) return "/messaging_events";
        if (topicId == 27) return "/mobile_requests_count";
        if (topicId == 28) return "/mobile_video_encode";
        if (topicId == 29) return "/orca_notification_updates";
        if (topicId == 30) return "/notifications_sync";
        if (topicId == 31) return "/notifications_read";
        if (topicId == 32) return "/notifications_seen";
        if (topicId == 33) return "/push_notification";
        if (topicId == 34) return "/pp";
        if (topicId == 35) return "/orca_presence";
        if (topicId == 36) return "/privacy_changed";
        if (topicId == 37) return "/privacy_updates";
        if (topicId == 38) return "/send_additional_contacts";
        if (topicId == 39) return "/send_chat_event";
        if (topicId == 40) return "/send_delivery_receipt";
        if (topicId == 41) return "/send_endpoint_capabilities";
        if (topicId == 42) return "/foreground_state";
        if (topicId == 43) return "/aura_location";
        if (topicId == 44) return "/send_location";
        // 45 and 46 map to the near-identical "/send_message2" and "/send_message", so adding or
        // swapping ids here needs care.
        if (topicId == 45) return "/send_message2";
        if (topicId == 46) return "/send_message";
        if (topicId == 47) return "/send_message_response";
        if (topicId == 48) return "/ping";
        if (topicId == 49) return "/presence";
        if (topicId == 50) return "/send_push_notification_ack";
        if (topicId == 51) return "/rich_presence";
        if (topicId == 52) return "/send_skype";
        if (topicId == 53) return "/typing";
        if (topicId == 54) return "/set_client_settings";
        if (topicId == 55) return "/shoerack_notifications";
        if (topicId == 56) return "/orca_ticker_updates";
        if (topicId == 57) return "/orca_typing_notifications";
        // 58 gives "/typ", which is a separate string from "/typing" at 53.
        if (topicId == 58) return "/typ";
        if (topicId == 59) return "/t_ms";
        if (topicId == 60) return "/orca_video_notifications";
        if (topicId == 61) return "/orca_visibility_updates";
        if (topicId == 62) return "/webrtc";
        if (topicId == 63) return "/webrtc_response";
        // "/unsubscribe" is not next to this entry; it sits at 126, outside the contiguous runs.
        if (topicId == 64) return "/subscribe";
        if (topicId == 65) return "/t_p";
        // 66 ends the first run; 67 has no entry, so getTopic(67) falls through every test to
        // "INVALID".
        if (topicId == 66) return "/push_ack";
        // A second contiguous run covers 68 to 120.
        if (topicId == 68) return "/webrtc_binary";
        if (topicId == 69) return "/t_sm";
        if (topicId == 70) return "/t_sm_rp";
        if (topicId == 71) return "/t_vs";
        if (topicId == 72) return "/t_rtc";
        if (topicId == 73) return "/echo";
        if (topicId == 74) return "/pages_messaging";
        if (topicId == 75) return "/t_omnistore_sync";
        if (topicId == 76) return "/fbns_msg";
        if (topicId == 77) return "/t_ps";
        if (topicId == 78) return "/t_dr_batch";
        if (topicId == 79) return "/fbns_reg_req";
        if (topicId == 80) return "/fbns_reg_resp";
        if (topicId == 81) return "/omnistore_subscribe_collection";
        if (topicId == 82) return "/fbns_unreg_req";
        if (topicId == 83) return "/fbns_unreg_resp";
        if (topicId == 84) return "/omnistore_change_record";
        if (topicId == 85) return "/t_dr_response";
        if (topicId == 86) return "/quick_promotion_refresh";
        if (topicId == 87) return "/v_ios";
        if (topicId == 88) return "/pubsub";
        if (topicId == 89) return "/get_media";
        if (topicId == 90) return "/get_media_resp";
        if (topicId == 91) return "/mqtt_health_stats";
        if (topicId == 92) return "/t_sp";
        if (topicId == 93) return "/groups_landing_updates";
        if (topicId == 94) return "/rs";
        if (topicId == 95) return "/t_sm_b";
        if (topicId == 96) return "/t_sm_b_rsp";
        if (topicId == 97) return "/t_ms_gd";
        if (topicId == 98) return "/t_rtc_multi";
        if (topicId == 99) return "/friend_accepted";
        if (topicId == 100) return "/t_tn";
        if (topicId == 101) return "/t_mf_as";
        if (topicId == 102) return "/t_fs";
        // Ids 100 to 120 continue one per value with no gaps, e.g. 111 gives "/t_spc".
        if (topicId == 103) return "/t_tp";
        if (topicId == 104) return "/t_stp";
        if (topicId == 105) return "/t_st";
        if (topicId == 106) return "/omni";
        if (topicId == 107) return "/t_push";
        if (topicId == 108) return "/omni_c";
        if (topicId == 109) return "/t_sac";
        if (topicId == 110) return "/omnistore_resnapshot";
        if (topicId == 111) return "/t_spc";
        if (topicId == 112) return "/t_callability_req";
        if (topicId == 113) return "/t_callability_resp";
        if (topicId == 114) return "/t_presence_accuracy_reg";
        if (topicId == 115) return "/t_presence_accuracy_resp";
        if (topicId == 116) return "/t_ec";
        if (topicId == 117) return "/t_tcp";
        if (topicId == 118) return "/t_tcpr";
        if (topicId == 119) return "/t_ts";
        // 120 ends the second run; ids 121 to 125 have no entry.
        if (topicId == 120) return "/t_ts_rp";
        // From here the ids are sparse: only 126, 129, 140, 150 to 152, 154, 155, 178, 179, 185
        // and 241 are mapped, so gaps such as 127, 128, 153 or 200 return "INVALID".
        if (topicId == 126) return "/unsubscribe";
        if (topicId == 129) return "/t_app_update";
        if (topicId == 140) return "/t_typ_att";
        // 150, 151 and 152 form a short run, and 153 is skipped before 154 and 155.
        if (topicId == 150) return "/t_region_hint";
        if (topicId == 151) return "/t_fb_family_navigation_badge";
        if (topicId == 152) return "/t_ig_family_navigation_badge";
        if (topicId == 154) return "/t_assist";
        if (topicId == 155) return "/t_assist_rp";
        if (topicId == 178) return "/ls_req";
        if (topicId == 179) return "/ls_resp";
        if (topicId == 185) return "/t_gdpr_consent";
        // 241 is the largest mapped id.
        if (topicId == 241) return "/ls_app_settings";
        // Callers must compare against this literal, since no null or exception signals an unknown
        // id.
        return "INVALID";
    }
}
