package app.mlite;

/** How the threads of an executor are run: their name prefix and Linux priority. */
public final class ThreadConfig {
    public final String name;
    public final int priority;

    public ThreadConfig(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
