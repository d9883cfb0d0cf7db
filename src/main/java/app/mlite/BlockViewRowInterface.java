package app.mlite;

/** The block view row plugin interface: the rows come from its implementation. */
public class BlockViewRowInterface extends Delegate {
    public BlockViewRowInterface(BlockViewRowImpl impl) {
        super(impl);
    }
}
