package app.mlite;

import java.util.List;

/** Labels of a request for the network stats, e.g. the feature that made it. */
public final class RequestTags {
    public final List<String> tags;

    public RequestTags(List<String> tags) {
        this.tags = tags;
    }

    /** The labels joined with commas. */
    public String getTags() {
        return String.join(",", tags);
    }
}
