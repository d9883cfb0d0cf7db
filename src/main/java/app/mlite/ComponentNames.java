package app.mlite;

import android.text.TextUtils;

/** Checks the parts of component names. */
public final class ComponentNames {
    private ComponentNames() {
    }

    /** Throws when the package name is null or empty. */
    public static String validate(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return packageName;
    }
}
