/*
 * Static slot for a shared MailboxTyping; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxTypingHolder {
  public static MailboxTyping instance;
}
