/*
 * Lazily creates one shared factory that records which camera API to use. A null api falls back to
 * CameraApi.defaultApi and logs that choice.
 */
package app.mlite;

public final class CameraServiceFactory {
    public static volatile CameraServiceFactory instance;
    public Integer apiVersion;

    public CameraServiceFactory(Integer api) {
        if (api == null) {
            this.apiVersion = CameraApi.defaultApi;
            StringUtils.concatThree("CameraServiceFactory", ": ",
                    StringUtils.concatThree("Camera API was not specified. Android's Camera", "2",
                    " api was automatically selected for this device."));
            ApiSelectionLogger.logAutoSelected();
            return;
        }
        this.apiVersion = api;
    }

    public static CameraServiceFactory getInstance(Integer api) {
        // Double-checked locking on the volatile field builds the instance once. The api argument
        // matters only on that first call, and later arguments are ignored.
        if (instance == null) {
            synchronized (CameraServiceFactory.class) {
                if (instance == null) {
                    instance = new CameraServiceFactory(api);
                }
            }
        }
        return instance;
    }
}
