/*
 * Lazily builds and caches one object per provider instance, choosing what to build from the
 * provider's concrete type: user and process names, a device id, a preference store, and the
 * report uploader, sender, serializer, assembler, settings, id holder and session objects. Several
 * branches fetch sibling providers from the shared LacrimaConfig, creating them and storing them
 * there when absent, so later lookups on that config reuse the same provider and its cached value.
 * get() is the only entry point, and createValue runs under its lock.
 */
package app.mlite;

import android.app.Application;
import android.net.Uri;

import com.facebook.acra.util.HttpConnectionProvider;
import com.facebook.acra.util.UnsafeConnectionProvider;
import com.facebook.errorreporting.lacrima.config.LacrimaConfig$6$1;

import java.io.File;
import java.util.concurrent.Executor;

public abstract class LazyValue implements StartupListenerProvider {

    /**
     * Holds the cached result; a null result is not cached, so the next get() builds the value
     * again.
     */
    public Object value;

    /**
     * Synchronized on this instance, so concurrent first calls build the value only once; nested
     * get() calls on other providers take those providers' own locks.
     */
    @Override
    public final synchronized Object get() {
        if (value != null) {
            return value;
        }
        value = createValue();
        return value;
    }

    /**
     * The first matching instanceof test wins; a provider that matches none of the tests must be a
     * ConstantValueProvider, or the final cast throws ClassCastException.
     */
    private Object createValue() {
        if (this instanceof DefaultDiagnosticHandler) {
            return new PreferenceValueStore(ConfigStore.get("lacrima"));
        } else if (this instanceof UserIdProvider) {
            String uid = CurrentUserSession.get().getUserId();
            // A missing user id is reported as "0".
            return uid != null ? uid : "0";
        } else if (this instanceof ShortProcessNameProvider) {
            String name = ProcessNameProvider.getProcessName();
            name = name != null ? name : "unknown";
            int index = name.indexOf(':');
            // Keeps what follows the first colon, so "com.app:remote" gives "remote"; a name with
            // no colon, including the "unknown" fallback, gives an empty string.
            return index >= 0 ? name.substring(index + 1) : "";
        } else if (this instanceof FullProcessNameProvider) {
            String name = ProcessNameProvider.getProcessName();
            return name != null ? name : "unknown";
        } else if (this instanceof SessionDirProvider) {
            return DeviceIdProvider.getDeviceId();
        } else if (this instanceof EmployeeProvider) {
            return new EmployeeFlag((EmployeeProvider) this);
        } else if (this instanceof SettingsProvider) {
            return new SettingsLoader(((SettingsProvider) this).config.application);
        } else if (this instanceof ReportUploaderFactory) {
            ReportUploaderFactory f = (ReportUploaderFactory) this;
            // With an authority set, the endpoint's base URI keeps its other parts but takes that
            // authority, and the upload uses an UnsafeConnectionProvider rather than a
            // ReportConnectionProvider built from the app id.
            if (SettingsHolder.authority != null) {
                Uri uri = DateLabelFormatter2.baseUri(LacrimaConfig.endpoint);
                uri = uri.buildUpon().authority(SettingsHolder.authority).build();
                UnsafeConnectionProvider provider = new UnsafeConnectionProvider(30000, null);
                return new ReportUploader(uri, provider);
            }

            LacrimaConfig config = f.config;
            Uri uri = DateLabelFormatter2.baseUri(LacrimaConfig.endpoint);
            HttpConnectionProvider provider;
            if ("b-www.reports.example".equals("b-www.reports.example")) {
                provider = new ReportConnectionProvider(config.appId);
            } else {
                provider = new UnsafeConnectionProvider(30000, null);
            }
            return new ReportUploader(uri, provider);
        } else if (this instanceof ReportExecutorProvider) {
            return ReportExecutors.executor;
        } else if (this instanceof ReportSenderFactory) {
            ReportSenderFactory f = (ReportSenderFactory) this;

            // Every exit from this branch ends the section; the throwing path and the normal path
            // use different ids.
            LacrimaTrace.beginSection("ReportSender", -1300134333);
            Object sender;
            try {
                LacrimaConfig config = f.config;
                Application application = config.application;
                StartupListenerProvider uploader_provider =
                        f.config.uploaderProvider;
                // Absent providers are created and written back to the config, so later users of
                // the same config share these uploader, serializer and executor providers.
                if (uploader_provider == null) {
                    uploader_provider = new ReportUploaderFactory(f.config);
                    f.config.uploaderProvider = uploader_provider;
                }
                ReportUploader uploader = (ReportUploader) uploader_provider.get();

                StartupListenerProvider metadata_provider = config.getMetadataProvider();
                StartupListenerProvider serializer_provider =
                        f.config.serializerProvider;
                if (serializer_provider == null) {
                    serializer_provider = new ReportSerializerFactory(f.config);
                    f.config.serializerProvider = serializer_provider;
                }
                ReportSerializer serializer = (ReportSerializer) serializer_provider.get();

                StartupListenerProvider executors_provider = config.executorsProvider;
                if (executors_provider == null) {
                    executors_provider = new ReportExecutorProvider(f.config);
                    f.config.executorsProvider = executors_provider;
                }
                Executor executor = (Executor) executors_provider.get();

                LacrimaConfig$6$1 resultHandler = new LacrimaConfig$6$1(f);

                sender = new ReportSender(
                    application,
                    uploader,
                    metadata_provider,
                    serializer,
                    executor,
                    resultHandler
                );
            } catch (Throwable e) {
                LacrimaTrace.endSection(-635862247);
                throw e;
            }
            LacrimaTrace.endSection(-307452815);
            return sender;
        } else if (this instanceof ReportSerializerFactory) {
            ReportSerializerFactory f = (ReportSerializerFactory) this;

            LacrimaTrace.beginSection("GlobalCleanup", -1259358585);
            Object serializer;
            try {
                LacrimaConfig config = f.config;
                Application application = config.application;

                StartupListenerProvider dir_provider = config.errorReportingDirProvider;
                // Without a directory provider, reports go to the application's private
                // "errorreporting" directory, opened with mode 0 (MODE_PRIVATE).
                File dir = (dir_provider == null) ? application.getDir("errorreporting", 0) : ((File) dir_provider.get());

                StartupListenerProvider metadata_provider = config.metadataProvider;
                // Without a metadata provider, a DefaultReportMetadataProvider is used.
                ReportMetadataProvider metadata = (metadata_provider == null) ? new DefaultReportMetadataProvider() :
                        ((ReportMetadataProvider) metadata_provider.get());

                serializer = new ReportSerializer(application, dir, metadata);
            } catch (Throwable e) {
                LacrimaTrace.endSection(-1089685624);
                throw e;
            }
            LacrimaTrace.endSection(-1427561840);
            return serializer;
        } else if (this instanceof ReportAssemblerFactory) {
            ReportAssemblerFactory f = (ReportAssemblerFactory) this;

            LacrimaTrace.beginSection("ReportAssembler", 1663784168);
            Object assembler;
            try {
                LacrimaConfig config = f.config;
                ReportFileSet file_set = config.getReportFileSet();
                StartupListenerProvider reportIdProvider = config.reportIdProvider;
                // Same create-and-store pattern: the ReportIdFactory made here stays on the
                // config, and its get() in turn creates and stores a ReportSettingsFactory.
                if (reportIdProvider == null) {
                    reportIdProvider = new ReportIdFactory(config);
                    config.reportIdProvider = reportIdProvider;
                }
                ReportIdProvider id_provider = (ReportIdProvider) reportIdProvider.get();

                assembler = new ReportAssembler(file_set, id_provider);
            } catch (Throwable e) {
                LacrimaTrace.endSection(1250945190);
                throw e;
            }
            LacrimaTrace.endSection(-1799558449);
            return assembler;
        } else if (this instanceof ReportSettingsFactory) {
            return new ReportSettings((ReportSettingsFactory) this);
        } else if (this instanceof ReportIdFactory) {
            ReportIdFactory f = (ReportIdFactory) this;

            LacrimaConfig config = f.config;

            StartupListenerProvider settingsProvider = config.settingsProvider;
            if (settingsProvider == null) {
                settingsProvider = new ReportSettingsFactory(config);
                config.settingsProvider = settingsProvider;
            }
            ReportSettings settings = (ReportSettings) settingsProvider.get();

            // Wraps the settings object taken from the config's settings provider.
            return new ReportSettingsHolder(settings);
        } else if (this instanceof SessionDirectoryFactory) {
            SessionDirectoryFactory f = (SessionDirectoryFactory) this;

            LacrimaConfig config = f.config;

            SessionManager sessionManager = config.getReportFileSet().sessionManager;
            // A null session manager is rejected here with a hint that SessionManager.init has to
            // run first.
            ObjectsHelper.checkNotNull(sessionManager, "Did you call SessionManager.init()?");
            return new EntityNames(sessionManager.dir.file);
        } else if (this instanceof LacrimaSessionFactory) {
            LacrimaSessionFactory f = (LacrimaSessionFactory) this;

            // The session object receives this factory itself.
            return new LacrimaSession(f);
        } else {
            // Fallback: a ConstantValueProvider returns its preset value unchanged.
            return ((ConstantValueProvider) this).value;
        }
    }
}
