package app.mlite;

/** The thread screen that the message views act on. */
public interface ThreadController {
}
