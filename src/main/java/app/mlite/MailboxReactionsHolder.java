/*
 * Static slot for a shared MailboxReactions; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxReactionsHolder {
  public static MailboxReactions instance;
}
