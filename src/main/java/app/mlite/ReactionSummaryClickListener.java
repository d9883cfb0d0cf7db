/*
 * Opens a reactions bottom sheet when the summary view is clicked. Each click logs itself and
 * builds a fresh ReactionsFragment with a newly inflated and bound content view. The sheet is
 * shown under the tag "reactionsOverrideBottomSheet" unless it reports itself showing. Afterwards
 * a ReactionsArgs carrying the content view, fragment, source id and summary text is attached.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.mig.lite.bottomsheet.MigBottomSheetFragment;
import com.ralteria.mlite.reactions.view.ReactionsFragment;

public final class ReactionSummaryClickListener implements View.OnClickListener {
    public final FragmentHost host;
    public final String sourceId;
    public final String summaryText;

    public ReactionSummaryClickListener(FragmentHost host, String sourceId, String summaryText) {
        this.host = host;
        this.sourceId = sourceId;
        this.summaryText = summaryText;
    }

    @Override
    public final void onClick(View view) {
        ViewClickHelper.logClick(view);
        FragmentHost host = this.host;
        Context context = view.getContext();
        String sourceId = this.sourceId;
        String summary = this.summaryText;

        ReactionsFragment fragment = new ReactionsFragment();
        View contentView = LayoutInflater.from(context)
                .inflate(2131493130, null);

        BindingInflater.bind(contentView);

        MigBottomSheetFragment sheet = fragment;
        sheet.contentView = contentView;
        fragment.halfHeightLimited = false;

        // When the fragment reports showing, its view is only invalidated to redraw instead of
        // being shown again.
        if (fragment.isShowing() == false) {
            fragment.show(host, "reactionsOverrideBottomSheet");
        } else {
            View v = fragment.getView();
            if (v != null) {
                v.invalidate();
            }
        }

        ReactionsArgs callback = new ReactionsArgs(contentView, fragment, sourceId, summary);
        sheet.reactionsArgs = callback;
    }
}
