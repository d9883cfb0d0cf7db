package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

import java.util.ArrayList;
import java.util.List;

/** Logs whether the story setting that the user submitted was stored (action 1) or not (action 2). */
public final class DeleteLogCallback implements MailboxCallback {
    public final StoryLogger logger;

    public DeleteLogCallback(StoryLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onCompletion(Object result) {
        List empty = new ArrayList();
        logger.log(Boolean.TRUE.equals(result) ? 1 : 2, empty, empty);
    }
}
