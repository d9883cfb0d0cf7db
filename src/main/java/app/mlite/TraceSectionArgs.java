package app.mlite;

/** The key/value arguments of a trace section: values[0..count) as key, value, key, value... */
public final class TraceSectionArgs {
    public String[] values = new String[8];
    public int count;
}
