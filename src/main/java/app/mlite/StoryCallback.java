package app.mlite;

import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca.MailboxNullable;

import java.util.ArrayList;
import java.util.List;

/** Logs that the story thread of a viewed story was loaded (action 1) or was missing (action 2). */
public final class StoryCallback implements MailboxCallback {
    public final StoryLogger logger;

    public StoryCallback(StoryLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onCompletion(Object result) {
        boolean found = result instanceof MailboxNullable && ((MailboxNullable) result).value != null;
        List empty = new ArrayList();
        logger.log(found ? 1 : 2, empty, empty);
    }
}
