package app.mlite;

/** Makes the app death collector over the current session. */
public final class AppDeathFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new AppDeathDetector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                lacrimaConfig.getSessionManager());
    }
}
