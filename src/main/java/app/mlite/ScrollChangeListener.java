/*
 * Callback contract that receives a view's new and previous scroll offsets.
 */
package app.mlite;

public interface ScrollChangeListener {

  public abstract void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

}
