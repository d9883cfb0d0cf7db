package app.mlite;

/**
 * Marks that the composer's new group conversations get a picture made from their participants
 * (MsysThreadPictureGeneratorHelper$1 makes it).
 */
public final class ThreadPictureHelper {
}
