/*
 * Builds and caches one experiment-parameter source per process. getInstance, get and
 * getSharedInstance all return the same lazily created LogTagSource, guarded by the class lock.
 * createInstance fills a builder with a namer, formatter, logger, registry, two on-disk tag stores
 * and two parameter indexes. It checks that each required part is set and builds the source with
 * one value cache per index. It then opens a device session keyed by the device id and, when a
 * user id exists, a user session keyed by it.
 */
package app.mlite;

import android.content.Context;

public final class ExperimentConfig {
  /**
   * Written only by the two synchronized getters.
   */
  public static LogTagSource instance;

  public static synchronized LogTagSource getInstance() {
    if (instance == null) {
      instance = createInstance();
    }
    return instance;
  }

  /**
   * Not synchronized itself, but it goes through getInstance and so shares its lock.
   */
  public static LogTagSource get() {
    return getInstance();
  }

  public static synchronized LogTagSource getSharedInstance() {
    if (instance == null) {
      instance = createInstance();
    }
    return instance;
  }

  /**
   * Calling this directly builds a new source each time and does not store it in instance.
   */
  public static LogTagSource createInstance() {
    LacrimaTrace.beginSection("MLiteQuickExperimentInstance.createAndInitializeImpl", 1566524858);
    final Context appContext = AppContextProvider.get();
    // A process whose name differs from the package name counts as secondary.
    final boolean secondary = !appContext.getPackageName().equals(ProcessNameProvider.get());
    ExperimentBuilder builder = new ExperimentBuilder();
    builder.hashFunction = new ExperimentNamer();
    builder.nameBuilder = new ExperimentFormatter();
    builder.errorHandler = new ExperimentLogger();
    builder.registry = new ExperimentRegistryImpl();
    // The sessioned and sessionless tags each get their own app directory, which getDir creates if
    // missing.
    builder.sessionedTag = new ThreadLogTag(AppContextProvider.get().getDir("qe_sessioned", 0), secondary);
    builder.sessionlessTag = new ThreadLogTag(AppContextProvider.get().getDir("qe_sessionless", 0), secondary);
    ExperimentIndex sessionedIndex;
    // The two indexes live on IndexCache, so this method reads each file only when IndexCache has
    // none yet. The class lock stops two threads from both reading it.
    synchronized (IndexCache.class) {
      sessionedIndex = IndexCache.sessionedIndex;
      if (sessionedIndex == null) {
        sessionedIndex = new SessionedIndex(IndexCache.readIndex(appContext, "sessioned_index.bin", 19160));
        IndexCache.sessionedIndex = sessionedIndex;
      }
    }
    builder.sessionedIndex = sessionedIndex;
    ExperimentIndex sessionlessIndex;
    synchronized (IndexCache.class) {
      sessionlessIndex = IndexCache.sessionlessIndex;
      if (sessionlessIndex == null) {
        sessionlessIndex = new SessionlessIndex(IndexCache.readIndex(appContext, "sessionless_index.bin", 48));
        IndexCache.sessionlessIndex = sessionlessIndex;
      }
    }
    builder.sessionlessIndex = sessionlessIndex;
    builder.secondary = secondary;
    // The chained assignment also keeps the flag in a local for the null check below.
    Boolean enabled = builder.enabled = ExperimentFlags.getFlag();
    builder.exposureListener = new ExperimentListener();
    builder.exposureTracker = new ExperimentTracker();

    // All required builder values must be set
    if (builder.secondary == null) {
      throw new NullPointerException();
    }
    if (enabled == null) {
      throw new NullPointerException();
    }
    ThreadLogTag sessionedTag = builder.sessionedTag;
    if (sessionedTag == null) {
      throw new NullPointerException();
    }
    ThreadLogTag sessionlessTag = builder.sessionlessTag;
    if (sessionlessTag == null) {
      throw new NullPointerException();
    }
    sessionedIndex = builder.sessionedIndex;
    if (sessionedIndex == null) {
      throw new NullPointerException();
    }
    sessionlessIndex = builder.sessionlessIndex;
    if (sessionlessIndex == null) {
      throw new NullPointerException();
    }
    if (builder.registry == null) {
      throw new NullPointerException();
    }
    if (builder.nameBuilder == null) {
      throw new NullPointerException();
    }
    if (builder.hashFunction == null) {
      throw new NullPointerException();
    }
    if (builder.errorHandler == null) {
      throw new NullPointerException();
    }

    // Each value cache is sized by its index's count.
    ParamValueCache sessionedCache = new ParamValueCache(sessionedIndex.getCount());
    ParamValueCache sessionlessCache = new ParamValueCache(builder.sessionlessIndex.getCount());
    LogTagSource instance = new LogTagSource(sessionedIndex, sessionlessIndex, sessionedTag, sessionlessTag,
        sessionedCache, sessionlessCache, builder.registry, builder.nameBuilder, builder.hashFunction,
        builder.errorHandler, builder.secondary, builder.enabled, builder.exposureListener,
        builder.exposureTracker);

    String deviceId = DeviceIdProvider.get();
    boolean secondaryFlag = instance.secondary;
    boolean enabledFlag = instance.enabled;
    ExperimentListener listener = instance.exposureListener;
    ExperimentSession deviceSession = new ExperimentSession(instance.deviceTag, instance.deviceIndex,
        instance.deviceCache, deviceId, secondaryFlag, enabledFlag, listener);
    // The device session is always created and initialized before it is stored on the source.
    deviceSession.init();
    instance.deviceSession = deviceSession;
    String userId = UserSession.get().getUserId();
    // With no user id, userSession stays unset and only the device session exists.
    if (userId != null) {
      ExperimentSession userSession = new ExperimentSession(instance.userTag, instance.userIndex,
          instance.userCache, userId, secondaryFlag, enabledFlag, listener);
      userSession.init();
      instance.userSession = userSession;
    }
    // Closes the trace section opened at the start of this method.
    LacrimaTrace.endSection(1918111932);
    return instance;
  }
}
