/*
 * Static slot for a shared StoryRows; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxStoryRowsHolder {
  public static StoryRows instance;
}
