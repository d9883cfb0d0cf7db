package app.mlite;

/** The composer of a thread screen as its message views reach it. */
public interface ComposerInternal {
}
