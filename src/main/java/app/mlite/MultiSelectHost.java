package app.mlite;

/** A picker whose cells toggle their item in a selection when tapped. */
public abstract class MultiSelectHost extends EditAction {
    public final SelectionController controller;

    protected MultiSelectHost(SelectionController controller) {
        this.controller = controller;
    }
}
