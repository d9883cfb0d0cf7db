/*
 * Maps each icon used by actions, menus and buttons to its drawable resource id; a caller picks a
 * constant, for example ActionIcon.CLOCK given to a settings row's setIcon, and the drawable comes
 * from that constant's drawableRes.
 */
package app.mlite;

import com.ralteria.mlite.R;

/** The icons of actions, menus and buttons, each with its drawable. */
public enum ActionIcon {
    /**
     * Constants are kept in name order; their ordinals follow this listing, so inserting one
     * shifts the ordinal of every constant after it.
     */
    ACCOUNT_SWITCH(R.drawable.mig_icon_account_switch),
    APP_FACEBOOK(R.drawable.mig_icon_app_facebook),
    ARROW_LEFT(R.drawable.mig_icon_arrow_left),
    BELL(R.drawable.mig_icon_bell),
    BELL_CROSS(R.drawable.mig_icon_bell_cross),
    CAMCORDER(R.drawable.mig_icon_camcorder),
    CAMERA(R.drawable.mig_icon_camera),
    CAUTION_TRIANGLE(R.drawable.mig_icon_caution_triangle),
    CHEVRON_RIGHT_CIRCLE(R.drawable.mig_icon_chevron_right_circle),
    CLOCK(R.drawable.mig_icon_clock),
    CROSS(R.drawable.mig_icon_cross),
    DATA(R.drawable.mig_icon_data),
    DOCUMENT(R.drawable.mig_icon_document),
    DOCUMENT_COMPLETE(R.drawable.mig_icon_document_complete),
    DOTS_3_VERTICAL(R.drawable.mig_icon_dots_3_vertical),
    DOWNLOAD(R.drawable.mig_icon_download),
    EYE_CROSS(R.drawable.mig_icon_eye_cross),
    FACE_HAPPY(R.drawable.mig_icon_face_happy),
    FRIENDS(R.drawable.mig_icon_friends),
    FRIEND_WOMAN_ADD(R.drawable.mig_icon_friend_woman_add),
    GROUP(R.drawable.mig_icon_group),
    INFO_CIRCLE(R.drawable.mig_icon_info_circle),
    LIKE(R.drawable.mig_icon_like),
    MAGNIFYING_GLASS(R.drawable.mig_icon_magnifying_glass),
    MESSAGE_DOTS(R.drawable.mig_icon_message_dots),
    MICROPHONE(R.drawable.mig_icon_microphone),
    PHONE(R.drawable.mig_icon_phone),
    PHOTO(R.drawable.mig_icon_photo),
    PLUS_CIRCLE(R.drawable.mig_icon_plus_circle),
    QUESTION_CIRCLE(R.drawable.mig_icon_question_circle),
    SETTINGS(R.drawable.mig_icon_settings),
    STORIES(R.drawable.mig_icon_stories),
    TEXT(R.drawable.mig_icon_text),
    TEXT_ALIGN_CENTER(R.drawable.mig_icon_text_align_center),
    TEXT_ALIGN_LEFT(R.drawable.mig_icon_text_align_left),
    TEXT_ALIGN_RIGHT(R.drawable.mig_icon_text_align_right),
    TRASH(R.drawable.mig_icon_trash);

    /**
     * Fixed for each constant when the enum class initialises; it is the only value a constant
     * carries besides its name and ordinal.
     */
    public final int drawableRes;

    ActionIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
