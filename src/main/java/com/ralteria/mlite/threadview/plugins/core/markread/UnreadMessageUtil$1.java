/*
 * Background flush of queued mark-read work. Under the UnreadMessageUtil class lock it swaps the
 * pending read map and thread-key set with their flushing counterparts under
 * UnreadMessageUtil.lock. It then sends one mark-read request per flushed thread key, choosing one
 * of three routes by key type. Finally it notifies the unread count and empties the flushed
 * buffers so they can serve as the next pending buffers.
 */
package com.ralteria.mlite.threadview.plugins.core.markread;

import app.mlite.ArrayBackedMap;
import app.mlite.BackgroundExecutors;
import app.mlite.MailboxApiBase;
import app.mlite.MailboxFutureResult;
import app.mlite.MarkReadApi;
import app.mlite.MarkReadApiHolder;
import app.mlite.MarkReadHandler;
import app.mlite.MarkReadOperation;
import app.mlite.MarkReadResultCallback;
import app.mlite.MessengerSession;
import app.mlite.ReadStateMap;
import app.mlite.SecureMarkReadApi;
import app.mlite.SecureMarkReadApiHolder;
import app.mlite.SecureMarkReadOperation;
import app.mlite.SessionProvider;
import app.mlite.ThreadChecks;
import app.mlite.ThreadKeySet;
import app.mlite.UnreadCountNotifier;
import app.mlite.UnreadMessageUtil;
import app.mlite.UserSession;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.splitsync.msys.msysapis.MsysMarkMessageRead$1;

public final class UnreadMessageUtil$1 implements Runnable {

    @Override
    public final void run() {
        ThreadChecks.assertNotOnUiThread();
        synchronized (UnreadMessageUtil.class) {
            // Clearing here ensures the map that becomes the new pending buffer starts empty, even
            // if an earlier flush threw before reaching its own clear.
            UnreadMessageUtil.flushingReads.clear();
            // Swap the pending buffers with the flushing ones so new reads keep accumulating.
            synchronized (UnreadMessageUtil.lock) {
                ReadStateMap pendingReads = UnreadMessageUtil.pendingReads;
                UnreadMessageUtil.pendingReads = UnreadMessageUtil.flushingReads;
                UnreadMessageUtil.flushingReads = pendingReads;
                ThreadKeySet pendingThreadKeys = UnreadMessageUtil.pendingThreadKeys;
                UnreadMessageUtil.pendingThreadKeys = UnreadMessageUtil.flushingThreadKeys;
                UnreadMessageUtil.flushingThreadKeys = pendingThreadKeys;
            }
            ArrayBackedMap reads = UnreadMessageUtil.flushingReads;
            ThreadKeySet threadKeys = UnreadMessageUtil.flushingThreadKeys;
            int size = reads.size();
            // size() counts entries, not slots, so entry i has its key at array[2*i]; entry 3, for
            // example, reads array[6].
            for (int i = 0; i < size; i++) {
                // Keys and values alternate in the backing array.
                ThreadKey key = (ThreadKey) reads.array[i << 1];
                UnreadMessageUtil.flushingThreadKeys.contains(key);
                MessengerSession session = MessengerSession.provider.get();
                // Encrypted one-to-one threads use the secure mailbox API with the current user's
                // id; the result is observed on the background executor, where
                // MarkReadResultCallback hands the outcome to the session's handler.
                if (key.prefix == "ENCRYPTED_ONE_TO_ONE:") {
                    MarkReadHandler handler = session.markReadHandler;
                    Long threadId = key.getNumericId();
                    // If the user id does not parse, NumberFormatException ends the flush here,
                    // before the notify and clear steps run.
                    Long userId = Long.parseLong(UserSession.getUserId());
                    SecureMarkReadApi secureApi = SecureMarkReadApiHolder.get();
                    Integer readState = 7;
                    Mailbox mailbox = ((MailboxApiBase) secureApi).mailbox;
                    MailboxFutureResult result = new MailboxFutureResult(mailbox);
                    mailbox.schedule(new SecureMarkReadOperation(secureApi, result, threadId,
                            readState, userId));
                    result.observeOn(BackgroundExecutors.EXECUTOR);
                    result.addCallback(new MarkReadResultCallback(handler));
                } else if (key.isMsys()) {
                    // These keys are passed to a separate runnable on the background executor
                    // rather than scheduled from this thread.
                    BackgroundExecutors.EXECUTOR.execute(new MsysMarkMessageRead$1(key));
                } else {
                    long threadId = key.getNumericId();
                    MarkReadApi markReadApi = MarkReadApiHolder.get();
                    Mailbox mailbox = ((MailboxApiBase) markReadApi).mailbox;
                    MailboxFutureResult result = new MailboxFutureResult(mailbox);
                    // This route attaches no callback, so its outcome is not observed here.
                    mailbox.schedule(new MarkReadOperation(markReadApi, result, threadId));
                }
            }
            // Listeners are notified once per flush, after all requests have been scheduled, not
            // after they complete.
            UnreadCountNotifier.notifyChanged(2);
            reads.clear();
            threadKeys.clear();
        }
    }
}
