package app.mlite;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads the one-character fields of an app-state log. Every field is a single printable ASCII
 * byte; the first one is the status.
 */
public final class AppStateLogParser {
    /** MD5 of a log's contents; shared across logs, reset before each one. */
    public final MessageDigest digest;
    /** Receives the digest of the last hashed log. */
    public final byte[] digestBytes;
    /** Receives a log's stored checksum: the hex MD5 of its contents. */
    public final byte[] checksumBytes;

    public AppStateLogParser() throws NoSuchAlgorithmException {
        digest = MessageDigest.getInstance("MD5");
        digestBytes = new byte[digest.getDigestLength()];
        checksumBytes = new byte[digestBytes.length * 2];
    }

    /** Reads the next field; fails on the end of the log or on a byte that is not a symbol. */
    public static char readSymbol(DataInputStream in) throws IOException, LogParseException {
        int b;
        try {
            b = in.readUnsignedByte();
        } catch (EOFException e) {
            throw new LogParseException("Log ends before the expected symbol", e);
        }
        if (b < 0x20 || b > 0x7e) {
            throw new LogParseException("Not a log symbol: 0x" + Integer.toHexString(b));
        }
        return (char) b;
    }

    /** Reads the status, the first field of the log. */
    public static char readStatus(DataInputStream in) throws IOException, LogParseException {
        return readSymbol(in);
    }

    /** Reads the field that tells what kind of log this is: its leading status symbol. */
    public static char parseFormat(DataInputStream in) throws IOException, LogParseException {
        return readSymbol(in);
    }
}
