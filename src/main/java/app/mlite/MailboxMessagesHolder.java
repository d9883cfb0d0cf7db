/*
 * Static slot for a shared MailboxMessages; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxMessagesHolder {
  public static MailboxMessages instance;
}
