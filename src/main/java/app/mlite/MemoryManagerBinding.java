package app.mlite;

/** The memory manager bound to its trim scheduler (MemoryManager.getBinding). */
public final class MemoryManagerBinding {
    public final MemoryTrimScheduler scheduler;

    public MemoryManagerBinding(MemoryTrimScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
