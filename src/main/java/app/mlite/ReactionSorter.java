package app.mlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The reactions that the app draws with its own icons, and the order of reactions by count. */
public final class ReactionSorter {
    /** The code points of the reactions that have an icon. */
    public static final Set<Integer> supportedCodePoints = ReactionButtonFactory.reactionResources.keySet();

    private ReactionSorter() {
    }

    /** The same counts, most first; equal counts keep their order. */
    public static Map sort(Map counts) {
        List<Map.Entry<Object, Integer>> entries = new ArrayList<>(((Map<Object, Integer>) counts).entrySet());
        Collections.sort(entries, (a, b) -> Integer.compare(b.getValue(), a.getValue()));
        Map<Object, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<Object, Integer> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
