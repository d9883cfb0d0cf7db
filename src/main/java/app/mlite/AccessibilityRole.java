package app.mlite;

/** What a view is to accessibility services, named by the widget class they announce. */
public enum AccessibilityRole {
    BUTTON("android.widget.Button");

    public final String className;

    AccessibilityRole(String className) {
        this.className = className;
    }
}
