package app.mlite;

/** A title formatter that keeps its last result until the input or the index changes. */
public class CachedFormatter extends TabTitleFormatter {
    public CharSequence cachedInput;
    public CharSequence cachedResult;

    @Override
    public CharSequence format(CharSequence title) {
        if (cachedResult == null || cachedInput == null || !cachedInput.toString().equals(String.valueOf(title))) {
            cachedInput = title;
            cachedResult = title;
        }
        return cachedResult;
    }
}
