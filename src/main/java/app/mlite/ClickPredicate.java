/*
 * Declares a single test that decides whether a given View is accepted.
 */
package app.mlite;

import android.view.View;

public interface ClickPredicate{
  boolean accept(View v);
}
