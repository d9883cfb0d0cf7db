/*
 * A NotifierBase subclass that only forwards its config, log sink and clock to the superclass.
 */
package app.mlite;

public final class ListItemHolderA extends NotifierBase {

  public ListItemHolderA(
      NotifierConfig notifierConfig, SecureLogSink logSink, NotifierClock notifierClock) {
    super(notifierConfig, logSink, notifierClock);
  }
}
