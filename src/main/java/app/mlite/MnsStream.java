package app.mlite;

/** The message stream of the push connection. */
public interface MnsStream {
}
