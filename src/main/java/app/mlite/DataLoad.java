package app.mlite;

/** A data load that a screen waits for before it counts as ready. */
public final class DataLoad {
    public final String name;

    public DataLoad(String name) {
        this.name = name;
    }
}
