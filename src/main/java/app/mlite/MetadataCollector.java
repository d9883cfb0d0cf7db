package app.mlite;

/** Marks that crash metadata is gathered for this process; set on MetadataWriter.collector. */
public final class MetadataCollector {
}
