package app.mlite;

/** Gathers an admin message's values; build() makes its {@link AdminMessageParams}. */
public final class AdminMessageBuilder {
    public int type;
    public String text;

    public static AdminMessageParams build(AdminMessageBuilder builder) {
        return new AdminMessageParams(builder.type, builder.text);
    }
}
