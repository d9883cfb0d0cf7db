/*
 * Starts an asynchronous lookup of in-thread banner data for one thread and routes the result to a
 * new TopBannerPresenter. The query object is created lazily on the first call and kept in
 * BannerQueryHolder for reuse. Each call builds a fresh FutureResult, attaches a
 * BannerResultCallback to it, and submits a BannerQueryTask for the thread id.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MailboxBannerBinder {
    public static void bind(View view, SettingsStore settingsStore, BannerHost bannerHost, ThreadKey threadKey, long threadId) {
        BuilderRegistry linkifyRegistry = Initializer.getInstance().registry;
        TopBannerPresenter presenter =
                new TopBannerPresenter(view, settingsStore, bannerHost, threadKey, threadId);
        MailboxBannerQuery bannerQuery =
                BannerQueryHolder.query;
        // Only when no query is stored yet: build it from the mailbox request inside a trace
        // section, then store it.
        if (bannerQuery == null) {
            TraceSection.beginSection("MLiteMsys.MailboxInThreadBanner", 1710445619);
            MailboxRequest mailboxRequest = MsysMailboxes.mailboxRequest;
            MailboxBannerQuery q = new MailboxBannerQuery(mailboxRequest);
            BannerQueryHolder.query = q;
            bannerQuery = q;
            TraceSection.endSection(-1971045874);
        }
        Long threadIdLong = Long.valueOf(threadId);
        BannerResultCallback callback = new BannerResultCallback(linkifyRegistry, presenter);
        MailboxRequest mailboxRequest = bannerQuery.callbackHandler;
        FutureResult futureResult = new FutureResult(mailboxRequest);
        futureResult.addCallback(callback);
        // The callback is attached before the task is submitted.
        mailboxRequest.submit(new BannerQueryTask(bannerQuery, futureResult, threadIdLong));
    }
}
