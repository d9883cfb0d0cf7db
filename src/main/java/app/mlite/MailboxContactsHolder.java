/*
 * Static slot for a shared MailboxContacts; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxContactsHolder {
  public static MailboxContacts instance;
}
