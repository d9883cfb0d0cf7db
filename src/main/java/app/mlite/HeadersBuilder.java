package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Collects header lines for a Headers. */
public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>(20);

    public HeadersBuilder add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    public HeadersBuilder removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        return this;
    }

    /** Replaces every line of the named header with one line of the value. */
    public HeadersBuilder set(String name, String value) {
        removeAll(name);
        return add(name, value);
    }
}
