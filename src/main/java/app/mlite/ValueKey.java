package app.mlite;

/** Names one value of a batch that a ValueCollector gathers. */
public final class ValueKey {
    public final String name;

    public ValueKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
