/*
 * Title-bar title made of a single-line title above an optional single-line subtitle, stacked in a
 * LinearLayout. createView builds both views, sets their default look and then calls bind, which
 * copies the current title and subtitle strings onto whichever views exist. bind can be called
 * again after the fields change to refresh the views. The title's size, typeface and color depend
 * on whether a subtitle is set.
 */
package app.mlite;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.facebook.mig.lite.text.MigTextView;

public final class TitleItem implements TitleBarTitle {
    public MigTextView subtitleView;
    public String subtitle;
    public MigConfigurableTextView titleView;
    public String title;

    public TitleItem(String str) {
        this.title = str;
        // A new item starts without a subtitle, so bind takes the no-subtitle branch for both
        // views until one is assigned.
        this.subtitle = null;
    }

    public static void bind(TitleItem titleItem) {
        MigConfigurableTextView migConfigurableTextView = titleItem.titleView;
        // Each view is updated only if createView has already built it, so calling bind earlier
        // changes nothing.
        if (migConfigurableTextView != null) {
            migConfigurableTextView.setText(titleItem.title);
            String str = titleItem.subtitle;
            MigConfigurableTextView migConfigurableTextView2 = titleItem.titleView;
            TextColor textColor;
            // With a subtitle, the title takes its size, typeface and color from
            // TextStyle.TITLE_LARGE_PRIMARY. Without one, it goes back to the XXLARGE_20, MEDIUM
            // and PRIMARY values that createView starts with.
            if (str != null) {
                TextStyle textStyle = TextStyle.TITLE_LARGE_PRIMARY;
                migConfigurableTextView2.setTextSize(textStyle.getMigTextSize());
                migConfigurableTextView2.setTypeface(textStyle.getMigTypeface());
                textColor = textStyle.getMigTextColor();
            } else {
                migConfigurableTextView2.setTextSize(TextSize.XXLARGE_20);
                migConfigurableTextView2.setTypeface(TextTypeface.MEDIUM);
                textColor = TextColor.PRIMARY;
            }
            migConfigurableTextView2.setTextColor(textColor);
        }
        MigTextView migTextView = titleItem.subtitleView;
        if (migTextView != null) {
            migTextView.setText(titleItem.subtitle);
            // The visibility depends only on whether subtitle is null, so an empty string still
            // counts as a subtitle.
            titleItem.subtitleView.setVisibility(titleItem.subtitle != null ? 0 : 8);
        }
    }

    @Override
    public int getMinHeight() {
        return ItemSize.LARGE.getSizeRes();
    }

    @Override
    public int getMinWidth() {
        return 2131165232;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Context context = layoutInflater.getContext();
        this.titleView = new MigConfigurableTextView(context);
        // These defaults match bind's no-subtitle branch, which bind then either keeps or
        // replaces.
        this.titleView.setTextSize(TextSize.XXLARGE_20);
        this.titleView.setTypeface(TextTypeface.MEDIUM);
        this.titleView.setTextColor(TextColor.PRIMARY);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        Context context2 = layoutInflater.getContext();
        this.subtitleView = new MigTextView(context2);
        this.subtitleView.setTextStyle(TextStyle.BODY_SMALL_SECONDARY);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        this.subtitleView.setSingleLine();
        bind(this);
        Context context3 = layoutInflater.getContext();
        LinearLayout linearLayout = new LinearLayout(context3);
        linearLayout.setOrientation(1);
        linearLayout.addView(this.titleView);
        linearLayout.addView(this.subtitleView);
        return linearLayout;
    }
}
