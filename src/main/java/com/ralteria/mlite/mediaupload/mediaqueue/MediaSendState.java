/*
 * An annotation type whose only member is a table of media-send state names.
 */
package com.ralteria.mlite.mediaupload.mediaqueue;

public @interface MediaSendState {
    /**
     * There are fifteen names, with index 0 for CREATED through index 14 for PRE_TRANSFORM.
     */
    public static final String[] stateNames = {"CREATED", "SCHEDULED", "TRANSFORMING", "TRANSFORM_SUCCESS", "TRANSFORM_FAIL", "UPLOADING", "UPLOAD_SUCCESS", "UPLOAD_FAIL", "UPLOAD_CANCEL", "UPLOAD_RETRY", "POST_UPLOAD", "COMPLETE", "TRANSFORM_UPLOAD_INTEGRATED", "TRANSFORM_UPLOAD_RETRY", "PRE_TRANSFORM"};
}
