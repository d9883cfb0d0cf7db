package app.mlite;

import android.content.Context;

import com.facebook.common.gcmcompat.OneoffTask;

import java.util.HashMap;
import java.util.Map;

/** Keeps the tasks scheduled through the Play task service of this process, by tag. */
public final class GcmTaskManager {
    private static GcmTaskManager instance;
    public final Map<String, OneoffTask> tasks = new HashMap<>();

    public static synchronized GcmTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmTaskManager();
        }
        return instance;
    }

    /** Replaces a task under the same tag only when the task asks for it. */
    public synchronized void schedule(OneoffTask task) {
        if (task.updateCurrent || !tasks.containsKey(task.tag)) {
            tasks.put(task.tag, task);
        }
    }

    public synchronized void cancelTask(String tag, Class<?> service) {
        OneoffTask task = tasks.get(tag);
        if (task != null && task.service.equals(service.getName())) {
            tasks.remove(tag);
        }
    }
}
