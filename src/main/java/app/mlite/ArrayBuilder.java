package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of an array parameter, in order.
 */
public final class ArrayBuilder {
    public final List<Object> items = new ArrayList<>();

    public static void append(ArrayBuilder array, Object item) {
        array.items.add(item);
    }
}
