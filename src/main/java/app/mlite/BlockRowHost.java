package app.mlite;

/** The block screen that hosts the block view row plugin. */
public interface BlockRowHost {
}
