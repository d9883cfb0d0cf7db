/*
 * Mutable holder pairing a MediaSession with a boxed index; both start as null.
 */
package app.mlite;

public final class ComposerListenerSpec {
	public MediaSession item;
	public Integer index;
}
