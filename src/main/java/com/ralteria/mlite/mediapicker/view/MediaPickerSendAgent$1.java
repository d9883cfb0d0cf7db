/*
 * Checks a picked video's file size before sending it. Files over 16 MB show a toast and stop.
 * Other files get a map of logging fields built from the item's width, height and creation time.
 * That map is put into a Bundle and set on the composer, and the request is then dispatched.
 */
package com.ralteria.mlite.mediapicker.view;

import app.mlite.ComposerDelegate;
import app.mlite.FileSizeHelper;
import app.mlite.MediaItem;
import app.mlite.MediaSendAgent;
import app.mlite.MediaSendRequest;
import app.mlite.RichMediaContentType;
import app.mlite.RichMediaEntryPoint;
import app.mlite.RichMediaSource;
import app.mlite.ToastHelper;

import android.content.Context;
import android.os.Bundle;

import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.util.HashMap;

public final class MediaPickerSendAgent$1 implements Runnable {

    public final MediaSendRequest request;

    public final MediaItem mediaItem;

    public final MediaFileMetadata metadata;

    public final MediaSendAgent agent;

    public MediaPickerSendAgent$1(MediaSendAgent gallerySendAgent, MediaFileMetadata mediaFileMetadata, MediaItem mediaItem, MediaSendRequest mediaSendRequest) {
        this.agent = gallerySendAgent;
        this.metadata = mediaFileMetadata;
        this.mediaItem = mediaItem;
        this.request = mediaSendRequest;
    }

    @Override
    public final void run() {
        String str = this.metadata.path;
        // 16777216 bytes is 16 × 1024 × 1024, which is the 16 MB shown in the message. A file of
        // exactly that size is still sent, because the test is strictly greater than.
        if (FileSizeHelper.instance.sizeOf(str) > 16777216) {
            Context context = this.agent.context;
            Object[] objArr = new Object[1];
            // The "16 MB" text fills the single format argument of the string resource used for
            // the toast.
            objArr[0] = String.format("%d MB", new Object[]{Long.valueOf(16)});
            ToastHelper.showToast(context.getString(2131821567, objArr));
            return;
        }
        ComposerDelegate composerDelegate = this.agent.composer;
        MediaItem mediaItem = this.mediaItem;
        int i = mediaItem.width;
        int i2 = mediaItem.height;
        long j = mediaItem.timeCreated;
        HashMap hashMap = new HashMap();
        // The content type is VIDEO here whatever the item's MIME type is, and the entry point and
        // source are fixed values too.
        hashMap.put("ls_rich_media_msg_send_content_type", RichMediaContentType.VIDEO);
        hashMap.put("ls_rich_media_msg_send_entry_point", RichMediaEntryPoint.COMPOSER_MEDIA_GALLERY);
        hashMap.put("ls_rich_media_msg_send_media_source", RichMediaSource.PICK);
        // Width, height and creation time are stored as Double values. For example, a width of
        // 1080 becomes 1080.0.
        hashMap.put("ls_rich_media_msg_send_width", Double.valueOf((double) i));
        hashMap.put("ls_rich_media_msg_send_height", Double.valueOf((double) i2));
        hashMap.put("ls_rich_media_msg_send_media_time_created", Double.valueOf((double) j));
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_logging", hashMap);
        // The extras are set on the composer first, and then the request is dispatched with action
        // code 7.
        composerDelegate.setSendExtras(bundle);
        composerDelegate.dispatch(7, this.request);
    }
}
