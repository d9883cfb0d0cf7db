package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** A report part that gathers the data of its registered providers. */
public abstract class ProviderCollector {
    public final List<ReportProviderEntry> providers = new ArrayList<>();

    public List<ReportProviderEntry> getProviders() {
        return providers;
    }
}
