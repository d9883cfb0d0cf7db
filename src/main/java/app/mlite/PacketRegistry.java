package app.mlite;

/** The packets sent over the push connection that still wait for their answer. */
public interface PacketRegistry {
}
