package app.mlite;

import java.util.ArrayDeque;

/** Runs the media sends one after another, in the order they were queued. */
public final class MediaSendQueue {
    /** One queued send; it calls done() when it has finished, whatever the outcome. */
    public interface Task {
        void run(MediaSendQueue queue);
    }

    private final ArrayDeque<Task> pending = new ArrayDeque<>();
    private boolean running;

    public void enqueue(Task task) {
        synchronized (this) {
            this.pending.add(task);
            if (this.running) {
                return;
            }
            this.running = true;
        }
        next();
    }

    /** Called by the running task when it has finished; starts the next one. */
    public void done() {
        next();
    }

    private void next() {
        Task task;
        synchronized (this) {
            task = this.pending.poll();
            if (task == null) {
                this.running = false;
                return;
            }
        }
        task.run(this);
    }

    public synchronized int size() {
        return this.pending.size() + (this.running ? 1 : 0);
    }
}
