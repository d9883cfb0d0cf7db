package app.mlite;

import android.content.Context;

import com.ralteria.mlite.resources.StringResourceLoader$1;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the bundled string packs of the app's locale in the background; {@link #strings} holds
 * them (country, language, English) once {@link #loaded}, or null when they could not be read.
 */
public final class StringResourceLoader {
    public Locale locale;
    public CompositeItemSet strings;
    public boolean loaded;
    /** Run after each load of the current locale. */
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** Starts loading the packs of {@code locale}; an earlier load that is still running is dropped. */
    public void load(Context context, Locale locale) {
        synchronized (this) {
            this.locale = locale;
            this.loaded = false;
        }
        BackgroundExecutors.executor.execute(new StringResourceLoader$1(this, locale, context.getApplicationContext()));
    }

    public static void notifyLoaded(StringResourceLoader loader) {
        for (Runnable listener : loader.listeners) {
            listener.run();
        }
    }
}
