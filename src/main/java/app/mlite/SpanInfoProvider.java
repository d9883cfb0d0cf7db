package app.mlite;

/** Tells a grid how many columns each row spans. */
public interface SpanInfoProvider {
    int getSpanSize(int position);

    boolean isFullWidth(int position);
}
