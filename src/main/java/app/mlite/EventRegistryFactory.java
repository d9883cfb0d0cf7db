/*
 * Provides event-type maps and a lazily built EventRegistry. createEventMap returns a new map
 * holding a fresh instance for each of four event classes. getRegistry builds the registry on its
 * first call, binding each event class to its provider, and returns the cached registry on later
 * calls.
 */
package app.mlite;

import android.content.Context;

public final class EventRegistryFactory {

    public static EventRegistryFactory instance;
    public EventRegistry cachedRegistry;

    public static final EventMap createEventMap() {
        EventMap list = new EventMap();
        list.put(ScreenEvent.class, new ScreenEvent());
        list.put(AttributionEvent.class, new AttributionEvent());
        list.put(StateEvent.class, new StateEvent());
        list.put(DefaultEvent.class, new DefaultEvent());
        return list;
    }

    public final EventRegistry getRegistry() {
        EventRegistry registry = this.cachedRegistry;
        // Once built, the same registry object is returned on every later call.
        if (registry != null) {
            return registry;
        }
        EventRegistryBuilder builder = new EventRegistryBuilder();
        ScreenProvider screenProvider = new ScreenProvider();
        builder.providers.put(ScreenEvent.class, screenProvider);
        Context ctx = AppContextProvider.get();
        AttributionProvider attrProvider = new AttributionProvider(ctx);
        builder.providers.put(AttributionEvent.class, attrProvider);
        StateProvider stateProvider = new StateProvider();
        builder.providers.put(StateEvent.class, stateProvider);
        // DefaultEvent uses the shared DefaultProvider instance, while the other three providers
        // are created new for the build.
        DefaultProvider defaultProvider = DefaultProvider.instance;
        builder.providers.put(DefaultEvent.class, defaultProvider);
        EventRegistry registry2 = new EventRegistry(builder);
        this.cachedRegistry = registry2;
        return this.cachedRegistry;
    }
}
