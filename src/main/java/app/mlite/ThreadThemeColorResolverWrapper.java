package app.mlite;

/** Wraps the thread colour plugin that ExperienceRegistry made. */
public final class ThreadThemeColorResolverWrapper {
    public final ComponentWrapper<ThreadColorResolverComponent> componentHolder;

    public ThreadThemeColorResolverWrapper(ThreadThemeColorResolver resolver) {
        this.componentHolder = new ComponentWrapper<>(new ThreadColorResolverComponent(resolver));
    }
}
