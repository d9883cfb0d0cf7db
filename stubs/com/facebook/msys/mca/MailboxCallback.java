// Stand-in for outside code (msys): receives the result of a mailbox operation (or the mailbox itself, once it is ready).
package com.facebook.msys.mca;

public interface MailboxCallback {
    void onCompletion(Object result);
}
