/*
 * Fills the two-button popover from a list of GroupWarningItem. getTitle and getBody build the
 * text, the button labels come from string resources, and button clicks pass straight to the two
 * listeners. Each Learn more link calls listListener.onItemClick with its warning's position, so
 * that listener must index the same list in the same order.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralteria.mlite.R;

import java.util.Collections;
import java.util.List;

/**
 * What the group warning popover shows: the first warning's title, then each warning's text with
 * a "Learn more" link to its page; "Continue" opens the group, "Go back" does not.
 */
public final class GroupWarningAdapter implements TwoButtonsBindUtil {
    public final Context context;
    public final GroupWarningListListener listListener;
    public final View.OnClickListener primaryListener;
    public final View.OnClickListener secondaryListener;
    public final List<GroupWarningItem> items;

    public GroupWarningAdapter(Context context, GroupWarningListListener listListener, View.OnClickListener primaryListener,
            View.OnClickListener secondaryListener, List<GroupWarningItem> items) {
        this.context = context;
        this.listListener = listListener;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.items = items;
    }

    @Override
    public List<Bitmap> getFaces() {
        // A single null bitmap gives one face slot with no picture.
        return Collections.singletonList(null);
    }

    @Override
    public CharSequence getTitle() {
        // An empty list gives a null title.
        return items.isEmpty() ? null : items.get(0).title;
    }

    @Override
    public CharSequence getBody() {
        SpannableStringBuilder body = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            GroupWarningItem item = items.get(i);
            // Adds a blank line only once earlier text exists. Bodies "A" and "B" give "A\n\nB",
            // and a first item that added nothing gets no leading gap.
            if (body.length() > 0) {
                body.append("\n\n");
            }
            // The first title is skipped here because getTitle already shows it.
            if (i > 0 && item.title != null) {
                body.append(item.title).append('\n');
            }
            if (item.body != null) {
                body.append(item.body);
            }
            // A null or empty link adds no Learn more, the same test onItemClick makes before
            // acting.
            if (item.link != null && !item.link.isEmpty()) {
                // Copies i so that each span keeps its own warning's index.
                final int position = i;
                body.append(' ');
                // Taken after the space, so only the words are clickable. For a body "Text", the
                // space sits at 4 and the link starts at 5.
                int start = body.length();
                body.append(context.getString(R.string.group_warning_learn_more));
                // Exclusive at both ends, so the "\n\n" that the next warning appends does not
                // become part of the link.
                body.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listListener.onItemClick(position);
                    }
                }, start, body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return body;
    }

    @Override
    public CharSequence getPrimaryButtonText() {
        return context.getString(R.string.group_warning_continue);
    }

    @Override
    public CharSequence getSecondaryButtonText() {
        return context.getString(R.string.group_warning_go_back);
    }

    @Override
    public void onPrimaryButtonClick(View view) {
        primaryListener.onClick(view);
    }

    @Override
    public void onSecondaryButtonClick(View view) {
        secondaryListener.onClick(view);
    }
}
