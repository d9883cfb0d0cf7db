package app.mlite;

/** Shared by the string packs of one load: the packs made by the same loader refer to it. */
public final class StringPackInfo {
}
