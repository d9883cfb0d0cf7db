package app.mlite;

/**
 * What a composer button hands its result to, so that it is sent into the thread. The registry
 * passes it on to the composer's entry point (ComposerEntryPointPlugin); its send comes with the
 * inline composer (InlineComposerState, InlineComposerDispatcher), which is not in the build yet.
 */
public final class ComposerDelegate {
}
