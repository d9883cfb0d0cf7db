/*
 * SyncCallbackBase subclass with no members of its own; its behavior is inherited.
 */
package app.mlite;

public final class DefaultSyncCallback extends SyncCallbackBase {
}
