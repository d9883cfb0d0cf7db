package app.mlite;

import android.content.Context;
import android.content.res.Resources;

/**
 * The delegate that MLiteApplication hands its start-up and resources to.
 */
public interface AppHost {
    void initialize(Context context, long startTime);

    Resources getResources();

    void onPostLogout();
}
