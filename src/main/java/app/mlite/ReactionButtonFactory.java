/*
 * Builds one image button per requested reaction inside a container, using a fixed table from
 * reaction code point to icon and label resources. Each button gets a circular background in the
 * scheme's reaction button colour, the shared click listener and its reaction as tag. The returned
 * map links every button back to its reaction.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ReactionButtonFactory {
    /**
     * Keys are boxed Integer code points, so a lookup matches only an Integer of the same value;
     * the map is read-only after class load.
     */
    public static final Map reactionResources;

    static {
        Map map = new HashMap();
        map.put(128077, new ReactionResource(2131231224, 2131820965)); // Thumbs Up
        map.put(128078, new ReactionResource(2131231223, 2131820964)); // Thumbs Down
        map.put(128546, new ReactionResource(2131231204, 2131820963)); // Crying
        map.put(128518, new ReactionResource(2131230888, 2131820961)); // Laughing
        map.put(10084, new ReactionResource(2131230889, 2131820962));  // Heart
        map.put(128544, new ReactionResource(2131230813, 2131820960)); // Angry
        map.put(128558, new ReactionResource(2131231231, 2131820966)); // Wow

        reactionResources = Collections.unmodifiableMap(map);
    }

    public static Map createReactionButtons(List reactionTypes, ViewGroup container, View.OnClickListener listener) {
        Context context = container.getContext();
        MigColorScheme scheme = ColorSchemeProvider.getScheme(container.getContext());
        // Resolved once per call and reused for every button.
        int bgColor = scheme.AJy(ThemeKey.REACTION_BUTTON_BACKGROUND, ThemeDefaults.DEFAULT);

        Map buttonsMap = new HashMap();

        Iterator it = reactionTypes.iterator();
        while (it.hasNext()) {
            Object type = it.next();
            ImageButton button = (ImageButton) LayoutInflater.from(context)
                    .inflate(2131493129, null);

            ReactionResource res = (ReactionResource) reactionResources.get(type);
            if (res == null) {
                // A type missing from the table throws NullPointerException here.
                throw null;
            }

            button.setImageResource(res.iconRes);
            // Uses the localized label as the accessibility description.
            button.setContentDescription(context.getResources().getString(res.labelRes));
            container.getContext();

            int size = context.getResources().getDimensionPixelSize(2131165189);
            Drawable bg = DrawableUtils.createCircle(size, bgColor);

            ViewUtils.setBackground(button, bg);
            container.addView(button);

            // Keyed by button, so duplicate types in the list each get their own button and entry;
            // an empty list adds nothing and returns an empty map.
            buttonsMap.put(button, type);
            // The tag lets the one shared listener tell which reaction was tapped.
            button.setTag(type);
            button.setOnClickListener(listener);
        }
        return buttonsMap;
    }
}
