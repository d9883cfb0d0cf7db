package app.mlite;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Providers kept in the order they were given. */
public final class ProviderGroup {
    public final List<Object> providers;

    public ProviderGroup(Object... providers) {
        this.providers = Collections.unmodifiableList(Arrays.asList(providers));
    }
}
