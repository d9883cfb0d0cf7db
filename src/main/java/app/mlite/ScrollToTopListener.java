package app.mlite;

/** A list screen that can bring its list back to the first row (a tap on its tab). */
public interface ScrollToTopListener {
    void scrollToTop();
}
