/*
 * Maps each topic name to a fixed integer code and resolves codes back to constants. Each constant
 * stores its code in value, which getValue exposes through the ThriftEnum interface. A static
 * block runs once at class initialization, fills INDEXED_VALUES from values(), and findByValue
 * looks codes up there. Codes are assigned explicitly and some numbers are skipped, so a
 * constant's code and its ordinal are two separate things.
 */
package app.mlite;

import java.util.HashMap;
import java.util.Map;

public enum Topic implements ThriftEnum {

    /**
     * Codes rise from 0 but are not dense, because several numbers have no constant. For an
     * unknown code, findByValue returns null rather than a constant.
     */
    buddy_list(0),
    create_thread(1),
    create_thread_response(2),
    delete_thread_notification(3),
    delete_messages_notification(4),
    orca_message_notifications(5),
    friending_state_change(6),
    friend_request(7),
    friend_requests_seen(8),
    graphql(9),
    group_msg(10),
    group_notifs_unseen(11),
    group_msgs_unseen(12),
    inbox(13),
    action_id_notification(14),
    aura_notification(15),
    aura_signal(16),
    friends_locations(17),
    mark_thread(18),
    mark_thread_response(19),
    mercury(20),
    messenger_sync(21),
    messenger_sync_ack(22),
    messenger_sync_create_queue(23),
    messenger_sync_get_diffs(24),
    messaging(25),
    messaging_events(26),
    mobile_requests_count(27),
    mobile_video_encode(28),
    orca_notification_updates(29),
    notifications_sync(30),
    notifications_read(31),
    notifications_seen(32),
    push_notification(33),
    pp(34),
    orca_presence(35),
    privacy_changed(36),
    privacy_updates(37),
    send_additional_contacts(38),
    send_chat_event(39),
    send_delivery_receipt(40),
    send_endpoint_capabilities(41),
    foreground_state(42),
    aura_location(43),
    send_location(44),
    send_message2(45),
    send_message(46),
    send_message_response(47),
    ping(48),
    presence(49),
    send_push_notification_ack(50),
    rich_presence(51),
    send_skype(52),
    typing(53),
    set_client_settings(54),
    shoerack_notifications(55),
    orca_ticker_updates(56),
    orca_typing_notifications(57),
    typ(58),
    t_ms(59),
    orca_video_notifications(60),
    orca_visibility_updates(61),
    webrtc(62),
    webrtc_response(63),
    subscribe(64),
    t_p(65),
    push_ack(66),
    /**
     * This is the first gap: push_ack is 66 and this constant is 68. From here on, ordinal() no
     * longer equals value (this constant has ordinal 67), so use value or getValue, not ordinal(),
     * for the wire code.
     */
    webrtc_binary(68),
    t_sm(69),
    t_sm_rp(70),
    t_vs(71),
    t_rtc(72),
    echo(73),
    pages_messaging(74),
    t_omnistore_sync(75),
    fbns_msg(76),
    t_ps(77),
    t_dr_batch(78),
    fbns_reg_req(79),
    fbns_reg_resp(80),
    omnistore_subscribe_collection(81),
    fbns_unreg_req(82),
    fbns_unreg_resp(83),
    omnistore_change_record(84),
    t_dr_response(85),
    quick_promotion_refresh(86),
    v_ios(87),
    pubsub(88),
    get_media(89),
    get_media_resp(90),
    mqtt_health_stats(91),
    t_sp(92),
    groups_landing_updates(93),
    rs(94),
    t_sm_b(95),
    t_sm_b_rsp(96),
    t_ms_gd(97),
    t_rtc_multi(98),
    friend_accepted(99),
    t_tn(100),
    t_mf_as(101),
    t_fs(102),
    t_tp(103),
    t_stp(104),
    t_st(105),
    omni(106),
    t_push(107),
    omni_c(108),
    t_sac(109),
    omnistore_resnapshot(110),
    t_spc(111),
    t_callability_req(112),
    t_callability_resp(113),
    t_ec(116),
    t_tcp(117),
    t_tcpr(118),
    t_ts(119),
    t_ts_rp(120),
    t_mt_req(121),
    t_mt_resp(122),
    t_inbox(123),
    p_a_req(124),
    p_a_resp(125),
    unsubscribe(126),
    t_graphql_req(127),
    t_graphql_resp(128),
    t_app_update(129),
    p_updated(130),
    t_omnistore_sync_low_pri(131),
    ig_send_message(132),
    ig_send_message_response(133),
    ig_sub_iris(134),
    ig_sub_iris_response(135),
    ig_snapshot_response(136),
    fbns_msg_hp(137),
    data_stream(138),
    opened_thread(139),
    t_typ_att(140),
    iris_server_reset(141),
    flash_thread_presence(142),
    flash_send_thread_presence(143),
    flash_thread_typing(144),
    ig_message_sync(146),
    t_omnistore_batched_message(148),
    ig_realtime_sub(149),
    t_region_hint(150),
    t_fb_family_navigation_badge(151),
    t_ig_family_navigation_badge(152),
    parties_notifications(153),
    t_assist(154),
    t_assist_rp(155),
    t_create_group(156),
    t_create_group_rp(157),
    t_create_group_ms(158),
    t_create_group_ms_rp(159),
    t_entity_presence(160),
    ig_region_hint_rp(161),
    buddylist_overlay(162),
    setup_debug(163),
    ig_conn_update(164),
    ig_msg_dr(165),
    parties_notifications_req(166),
    omni_connect_sync(167),
    parties_send_message(168),
    parties_send_message_response(169),
    omni_connect_sync_req(170),
    br_sr(172),
    sr_res(174),
    omni_connect_sync_batch(175),
    notify_disconnect(176),
    omni_mc_ep_push_req(177),
    ls_req(178),
    ls_resp(179),
    fbns_msg_ack(180),
    t_add_participants_to_group(181),
    t_add_participants_to_group_rp(182),
    friend_requests_expired(183),
    t_aloha_session_req(188),
    t_thread_typing(195),
    video_rt_pipe(201),
    t_update_presence_extra_data(202),
    video_rt_pipe_res(203),
    t_token_feedback(204),
    ai_demos_server_model_zoo(205),
    onevc(211),
    rtc_call_transfer(229),
    fbns_exp_logging(231),
    ls_app_settings(241),
    presence_diagnostic(243),
    rs_req(244),
    rs_resp(245),
    workplace_rooms(247),
    generative_group_ranking_send_updated_scores(250),
    workplace_desks(255),
    t_portal_comms_req(257),
    voodoo_json(258),
    ixt_trigger(259),
    t_presence_on_bladerunner(261),
    t_send_contextual_presence(262);

    /**
     * Holds the integer code for this constant. It is public and final, so callers may read it
     * directly instead of calling getValue.
     */
    public final int value;

    private Topic(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Autoboxes the int into an Integer key and casts the result from the raw map. It returns null
     * for any code with no constant, for example 67 or 114, instead of throwing.
     */
    public static Topic findByValue(int value) {
        return (Topic)INDEXED_VALUES.get(value);
    }

    /**
     * Raw Map from Integer code to Topic. It is declared before the static block below, and static
     * initializers run in textual order after the enum constants, so the map already exists when
     * the block fills it.
     */
    public static final Map INDEXED_VALUES = new HashMap();
    static {
        // values() returns a new array of all constants in declaration order.
        Topic[] topics = values();
        for (Topic item : topics) {
            // Codes in this enum strictly increase down the list, so each key is put once and no
            // entry overwrites another. If a code were ever duplicated, the later constant would
            // silently replace the earlier one in lookups.
            INDEXED_VALUES.put(item.getValue(), item);
        }
    }
}
