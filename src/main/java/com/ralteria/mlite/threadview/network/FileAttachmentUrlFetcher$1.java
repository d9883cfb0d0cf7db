/*
 * Runnable that schedules a request for a file attachment's URL, identified by the attachment's
 * fbid.
 */
package com.ralteria.mlite.threadview.network;

import app.mlite.ActionRequestBuilder;
import app.mlite.FileAttachmentUrlRequestBuilder;
import app.mlite.Logger;
import app.mlite.StringUtils;

public final class FileAttachmentUrlFetcher$1 implements Runnable {

  public final String attachmentFbid;

  public FileAttachmentUrlFetcher$1(String attachmentFbid) {
    this.attachmentFbid = attachmentFbid;
  }

  @Override
  public final void run() {
    String attachmentFbid = this.attachmentFbid;
    Logger.d("FileAttachmentDownloader", "Scheduling file attachment download for" +
        " attachmentFbid=[%s]", attachmentFbid);
    ActionRequestBuilder builder = new FileAttachmentUrlRequestBuilder();
    builder.putString("fbid", attachmentFbid);
    // Requests for the same fbid share one cache key: for example, fbid 42 gives
    // file_attachment_url_by_id:42.
    builder.cacheKey = StringUtils.concat("file_attachment_url_by_id:", attachmentFbid);
    // The request is built and scheduled on this call; no result is awaited here.
    builder.build().schedule();
  }
}
