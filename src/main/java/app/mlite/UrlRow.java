package app.mlite;

/** A message row as the message views and the media download read it. */
public interface UrlRow {
    /** The mime type of the message's media, null without media. */
    String getMimeType();

    /** The URL of the message's media, null without media. */
    String getUrl();

    /** The message's content type (3 = audio clip). */
    int getType();

    /** The message's id. */
    String getMessageId();

    /** The message's reactions summary ("emoji,count,..."), null without reactions. */
    String getReactions();
}
