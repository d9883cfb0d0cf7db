package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class StartupState {

    /**
     * This is a plain static ArrayList with no synchronization of its own.
     */
    public static final List<Object> pendingEvents = new ArrayList<>();

    public static final ConfigValue coldStartTrace = TableBuilder.create("cold_start");
}
