package app.mlite;

import android.os.Handler;
import android.os.Message;

/** Keeps the contact paging status that reaches the main thread (see ContactPageQueues). */
public final class ContactPageHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        ContactPageQueues.morePages = message.what == ContactPageQueues.HIGH;
        return true;
    }
}
