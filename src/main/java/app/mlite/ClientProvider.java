/*
 * Builds the process-wide Client once, when the class is first initialized. A ClientBuilder is
 * filled with a startup listener, context source, counter backend, config provider and contact
 * loader, and the Client is built from it.
 */
package app.mlite;

public final class ClientProvider {

	public static Client sharedInstance;

	static {
		ClientBuilder builder = new ClientBuilder(AppContextProvider.get());
		StartupListenerProvider executor;
		// The shared startup listener is created lazily under the holder's class lock, so two
		// threads running this block cannot both create one.
		synchronized (StartupListenerHolder.class) {
			executor = StartupListenerHolder.instance;
			if (executor == null) {
				executor = new DefaultStartupListener();
				StartupListenerHolder.instance = executor;
			}

		}

		builder.startupListener = executor;
		builder.contextSource = new ContextSource(AppContextProvider.get());
		AnalyticsLogger counterLogger = CounterBackendFactory.create();
		builder.counterBackend = new CounterBackend(counterLogger);
		// The config provider and the contact loader each get their own StartupListenerFactory.get
		// call, separate from the listener chosen above.
		StartupListenerProvider startupListenerProvider = StartupListenerFactory.get();
		ConfigSource configSource = PreferencesFactory.create();
		builder.configProvider = new ConfigProvider(startupListenerProvider, configSource);
		ServiceConfig serviceConfig = GraphRequestFactory2.getFbRequest();
		StartupListenerProvider listenerProvider = StartupListenerFactory.get();
		builder.contactLoader = new ContactLoaderHolder(serviceConfig, listenerProvider);

		sharedInstance = new Client(builder);
	}

}
