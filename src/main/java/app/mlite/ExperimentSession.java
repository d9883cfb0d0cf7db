package app.mlite;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

import org.json.JSONObject;

/**
 * The experiment values of one device or user: init() loads the values stored for the id in the
 * tag's directory (a properties file of parameter id to value), which the experiment fetch writes.
 */
public final class ExperimentSession {
    public final ThreadLogTag tag;
    public final ExperimentIndex index;
    public final ParamValueCache cache;
    public final String id;
    public final boolean secondary;
    public final boolean enabled;
    public final ExperimentListener listener;

    public ExperimentSession(ThreadLogTag tag, ExperimentIndex index, ParamValueCache cache, String id,
            boolean secondary, boolean enabled, ExperimentListener listener) {
        this.tag = tag;
        this.index = index;
        this.cache = cache;
        this.id = id;
        this.secondary = secondary;
        this.enabled = enabled;
        this.listener = listener;
    }

    public void init() {
        File file = file(tag, id);
        if (!enabled || !file.isFile()) {
            return;
        }
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            Logger.warn("ExperimentSession", e, "Could not read experiment values");
            return;
        }
        for (String name : properties.stringPropertyNames()) {
            try {
                cache.put(Long.parseLong(name), properties.getProperty(name));
            } catch (NumberFormatException e) {
                Logger.warn("ExperimentSession", "Bad parameter id " + name);
            }
        }
    }

    /** Stores fetched values (parameter id to value) for the id, where the next session of the id reads them. */
    public static void store(ThreadLogTag tag, String id, JSONObject values) throws IOException {
        Properties properties = new Properties();
        Iterator<String> names = values.keys();
        while (names.hasNext()) {
            String name = names.next();
            properties.setProperty(name, String.valueOf(values.opt(name)));
        }
        try (FileOutputStream out = new FileOutputStream(file(tag, id))) {
            properties.store(out, null);
        }
    }

    private static File file(ThreadLogTag tag, String id) {
        return new File(tag.dir, id + ".properties");
    }

    /** The stored value of the parameter, or null. */
    public String value(long param) {
        return cache.get(param);
    }
}
