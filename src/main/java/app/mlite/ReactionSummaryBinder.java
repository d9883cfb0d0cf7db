/*
 * Renders a reaction summary string into a TextView and makes a click on it open the reactions
 * sheet. The comma separated pairs are parsed twice: once to sum every count and once into an
 * emoji-to-count map. The first three entries of ReactionSorter.sort's result are drawn as icons
 * or bold text, followed by the total.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ReactionSummaryBinder {
    public static ReactionSummaryBinder instance = new ReactionSummaryBinder();

    public static final void bindReactionSummary(FragmentHost fragmentHost, View view, String chatTsTmId, String reactionSummary) {
        // An empty or null summary leaves both the text and the click listener untouched.
        if (!TextUtils.isEmpty(reactionSummary)) {
            TextView textView = (TextView) view;
            Context context = view.getContext();
            // The summary is a comma separated list of emoji and count pairs
            String[] parts = TextUtils.split(reactionSummary, ",");
            int total = 0;
            int i = 1;
            while (i < parts.length) {
                // Sums the odd positions, so "a,2,b,5" gives 7; a non-numeric count throws
                // NumberFormatException.
                total += Integer.parseInt(parts[i]);
                i += 2;
            }
            parts = TextUtils.split(reactionSummary, ",");
            Map map = new HashMap();
            i = 0;
            // Stops before a trailing key that has no count, so "a,2,b" maps only a to 2. A
            // repeated emoji keeps its last count in the map, but both counts go into the total:
            // "a,2,a,4" maps a to 4 with total 6.
            while (i < parts.length - 1) {
                int val = Integer.parseInt(parts[i + 1]);
                map.put(parts[i], val);
                i += 2;
            }
            Map sorted = ReactionSorter.sort(map);
            int size = Math.min(sorted.size(), 3);
            String[] topEmojis = new String[size];

            // Keep at most the three most frequent reactions
            int index = 0;
            for (Map.Entry entry : (Set<Map.Entry>) sorted.entrySet()) {
                if (index == 3) {
                    break;
                }
                topEmojis[index] = (String) entry.getKey();
                index++;
            }

            int iconSize = context.getResources().getDimensionPixelSize(2131165250);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int position = 0;
            for (int j = 0; j < size; j++) {
                String emoji = topEmojis[j];
                // Only the first code point decides whether an icon is used.
                int codePoint = Character.codePointAt(emoji, 0);
                if (ReactionSorter.supportedCodePoints.contains(codePoint)) {
                    Drawable drawable = ColorResolver.resolveDrawable(context, ReactionIconMapper.iconFor(emoji));
                    if (drawable != null) {
                        drawable.setBounds(0, 0, iconSize, iconSize);
                        DrawableSpan imageSpan = new DrawableSpan(drawable);
                        builder.append(" ");
                        // The icon replaces a single appended space and is sized iconSize by
                        // iconSize; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                        builder.setSpan(imageSpan, position, position + 1, 33);
                    }
                    position++;
                } else {
                    Logger.logVarargs("reactions", "MLite doesn't support reaction %s - Use system emoji instead", emoji);
                    // Unsupported emoji stay as text in bold (StyleSpan 1 is bold), and position
                    // advances by the UTF-16 length, so a surrogate pair moves it by 2.
                    builder.append(emoji);
                    StyleSpan span = new StyleSpan(1);
                    int end = emoji.length() + position;
                    builder.setSpan(span, position, end, 33);
                    position = end;
                }
            }
            builder.append(StringUtils.concat(" ", total));
            textView.setText(builder);
            // The listener gets the raw summary string and the message id, not the parsed map.
            view.setOnClickListener(new ReactionSummaryClickListener(fragmentHost, chatTsTmId, reactionSummary));
            return;
        }
    }
}
