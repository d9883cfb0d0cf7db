package app.mlite;

/** Builds one trace marker line: the event type, then '|'-separated fields and the arguments. */
public final class SectionMessageBuilder {
    public final StringBuilder text = new StringBuilder();

    public SectionMessageBuilder(char type) {
        text.append(type);
    }

    public SectionMessageBuilder appendInt(int value) {
        text.append('|').append(value);
        return this;
    }

    public SectionMessageBuilder appendString(String value) {
        text.append('|').append(value);
        return this;
    }

    /** Appends the key/value pairs as "|key=value;key=value"; pairs with a null half are left out. */
    public SectionMessageBuilder appendArgs(String[] args, int count) {
        text.append('|');
        boolean first = true;
        for (int i = 1; i < count; i += 2) {
            if (args[i - 1] == null || args[i] == null) {
                continue;
            }
            if (!first) {
                text.append(';');
            }
            first = false;
            text.append(args[i - 1]).append('=').append(args[i]);
        }
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
