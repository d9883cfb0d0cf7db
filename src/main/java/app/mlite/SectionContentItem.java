package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.R;

/** The rows of one section of a sectioned list: its settings rows, in a list nested in one row. */
public final class SectionContentItem extends ContextualBaseHolder {
    public final SettingsListModel model;

    public SectionContentItem(SettingsListModel model, int order) {
        super(new LayoutConfig(R.layout.list_section_content, order));
        this.model = model;
    }

    @Override
    public void onBindRow(ItemViewHolder holder, int position) {
        ListSetup.setupList((RecyclerView) holder.itemView, model, true);
    }
}
