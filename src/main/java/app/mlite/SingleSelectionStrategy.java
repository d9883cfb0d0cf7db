/*
 * Records picks by each ContactRowView's name in selectedIds. isSelected checks membership, and
 * setSelected adds or removes the name, returning the set's own result.
 */
package app.mlite;

public final class SingleSelectionStrategy implements SelectionStrategy {
    public final IdSet otherIds = new IdSet();
    public final IdSet selectedIds = new IdSet();

    @Override
    public final boolean isSelected(RowView rowView) {
        return this.selectedIds.contains(((ContactRowView) rowView).getName());
    }

    @Override
    public final boolean setSelected(RowView rowView, boolean selected) {
        String name = ((ContactRowView) rowView).getName();
        IdSet idSet = this.selectedIds;
        return selected ? idSet.add(name) : idSet.remove(name);
    }
}
