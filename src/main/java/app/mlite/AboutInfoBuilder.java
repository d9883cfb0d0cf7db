package app.mlite;

import java.util.HashSet;
import java.util.Set;

/** Collects the title and content of an about-screen row; setFields names those that were set. */
public final class AboutInfoBuilder {
    public String title;
    public String content;
    public final Set<String> setFields = new HashSet<>();
}
