package app.mlite;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Class that generates and stores unique(with high probability) session identifier as a string. The
 * format of the id is <timestamp (ms)>-<UUID>.
 */
public final class SessionId {
  public static String sessionId;

  /**
   * Not synchronized: two threads calling at the same time can each build an id and overwrite the
   * other's.
   */
  public static String getSessionId() {
    if (sessionId != null) {
      return sessionId;
    }
    String timestamp = Long.toString(System.currentTimeMillis());

    SecureRandom rand = new SecureRandom();
    // The random high bits are XORed with the clock, so the UUID's version and variant bits are
    // not fixed.
    long msb = rand.nextLong() ^ System.currentTimeMillis();
    long lsb = rand.nextLong();
    UUID id = new UUID(msb, lsb);

    sessionId = StringFormatter.join(timestamp, "-", id.toString());
    return sessionId;
  }
}
