/*
 * Creates and binds view holders for one kind of list row; a flag holder is supplied when the
 * holder is created.
 */
package app.mlite;

import android.view.ViewGroup;

public interface ListAdapterDelegate{
  ViewHolderBase createViewHolder(ViewGroup parent, FlagHolder flagHolder);

  void bindViewHolder(ViewHolderBase viewHolderBase, ListRowItem rowItem);
}
