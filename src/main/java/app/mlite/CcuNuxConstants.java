package app.mlite;

/** CCU NUX tag constants. */
public final class CcuNuxConstants {
	/**
	 * Created once when the class loads.
	 */
	public static final AnalyticsEvent nuxTag = AnalyticsEvent.create(null, "mlite_ccu_nux");
}
