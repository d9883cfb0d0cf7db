package app.mlite;

/** The collectors of a MetricsGraph, by the metric class that each reads. */
public final class Builder {
    public final IndexedMap metrics = new IndexedMap();
}
