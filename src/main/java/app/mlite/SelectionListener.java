/*
 * Callback for a selection, given an int and a boxed Long.
 */
package app.mlite;

public interface SelectionListener {
  void onSelected(int i, Long l);
}
