/*
 * Keeps navigation attribution for each stable id, built from event state, and on request logs one
 * mobile_power_stats_nav_attribution event per pending id. The constructor registers the four
 * event classes with the factory's registry, builds the state cache over it, and sets up a router
 * that maps each event class to its handler. recordNavigation stores or merges the current cached
 * state under the given id and records the screen name. When asked, it dispatches each pending
 * entry through the router into the stats writer and logs it.
 */
package app.mlite;

public final class NavigationLogger {

    public EventRouter eventRouter;
    public EventRegistryFactory attributionSource;
    public EventStateCache stateCache;
    public IndexedMap pendingAttributions;
    public StatsWriter statsWriter;
    public String currentScreen;

    public NavigationLogger(AnalyticsLogger innerLogger, EventRegistryFactory registry) {
        this.attributionSource = registry;
        EventMap registeredEvents = EventRegistryFactory.createEventMap();
        // Registration happens before the registry is read again for the state cache. Both calls
        // return the same cached registry.
        this.attributionSource.getRegistry().register(registeredEvents);
        EventRegistry eventRegistry = this.attributionSource.getRegistry();
        EventMap eventsList0 = EventRegistryFactory.createEventMap();
        EventMap eventsList1 = EventRegistryFactory.createEventMap();
        this.stateCache = new EventStateCache(eventRegistry, eventsList0, registeredEvents, eventsList1);
        this.pendingAttributions = new IndexedMap();
        AnalyticsLoggerWrapper logger = new AnalyticsLoggerWrapper(innerLogger);
        this.statsWriter = new StatsWriter(logger.logger);
        EventRouter router = new EventRouter();
        ScreenRouteHandler screenHandler = new ScreenRouteHandler();
        router.routes.put(ScreenEvent.class, screenHandler);
        AttributionRouteHandler attributionHandler = new AttributionRouteHandler();
        router.routes.put(AttributionEvent.class, attributionHandler);
        StateRouteHandler stateHandler = new StateRouteHandler();
        router.routes.put(StateEvent.class, stateHandler);
        DefaultRouteHandler defaultHandler = new DefaultRouteHandler();
        router.routes.put(DefaultEvent.class, defaultHandler);
        this.eventRouter = router;
    }

    public static void recordNavigation(NavigationLogger self, String stableId, String screenName, boolean logImmediately) {
        // With a null state no attribution is stored, but the screen name is still updated and
        // pending entries can still be logged.
        EventMap currentState = (EventMap) self.stateCache.get();
        if (currentState != null) {
            EventMap list = (EventMap) self.pendingAttributions.get(stableId);
            // The first time an id is seen, it gets its own map filled from the current state. A
            // repeated id merges the new state into its existing map.
            if (list == null) {
                EventMap copy = EventRegistryFactory.createEventMap();
                copy.putAll(currentState);
                self.pendingAttributions.put(stableId, copy);
            } else {
                list.merge(currentState, list);
            }
        }
        self.currentScreen = screenName;
        if (logImmediately) {
            // Every pending entry is logged, not only the one just recorded. Entries are not
            // removed here.
            int size = self.pendingAttributions.size();
            for (int i = 0; i < size; i++) {
                StatsWriter writer = self.statsWriter;
                // A new event is created for each entry and kept on the writer, so dispatch, which
                // receives the writer, works on that entry's event.
                writer.event = writer.logger.createEvent(AnalyticsEvent.create(null, "mobile_power_stats_nav_attribution"));
                AnalyticsEvent2 event = self.statsWriter.event;
                // A disabled event ends the whole method, so no later entries are logged in this
                // call.
                if (!event.isEnabled()) {
                    return;
                }
                // The backing array holds each key at an even index and its value right after it.
                event.addString("dimension", (String) self.pendingAttributions.keysAndValues[i << 1]);
                // For i = 2, the key is read from index 4 and its map from index 5.
                self.eventRouter.dispatch((EventMap) self.pendingAttributions.keysAndValues[((i << 1) + 1)], self.statsWriter);
                self.statsWriter.event.log();
            }
        }
    }
}
