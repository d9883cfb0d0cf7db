package app.mlite;

/**
 * Holds the given delegate.
 */
public final class DelegateHolder {

  public final Delegate delegate;

  public DelegateHolder(Delegate delegate) {
      // The delegate is fixed when the holder is built.
      this.delegate = delegate;
  }
}
