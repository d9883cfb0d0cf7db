package app.mlite;

/** A list item that a list row view is bound from. */
public interface BindableView {
}
