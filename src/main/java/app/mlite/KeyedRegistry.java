/*
 * Plain mutable holder that pairs a map of values with a set of ids.
 */
package app.mlite;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class KeyedRegistry {

    public Map values = new HashMap<>();
    public Set ids = new HashSet<>();
}
