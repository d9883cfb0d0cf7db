package app.mlite;

/** Which panel the composer bar shows under its input: 0 none, else the open extension's state. */
public final class ComposerStateHelper {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
