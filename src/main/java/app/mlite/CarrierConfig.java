package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Carrier signal settings of a zero token. */
public final class CarrierConfig {
    public final List<PingConfig> pingConfigs = new ArrayList<>();
}
