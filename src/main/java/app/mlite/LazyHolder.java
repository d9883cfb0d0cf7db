package app.mlite;

/** Holds an object that its owner makes on first use and keeps for later uses. */
public final class LazyHolder {
    public Object instance;
}
