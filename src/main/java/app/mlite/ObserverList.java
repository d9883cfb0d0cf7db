package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of connectivity observers; callers lock the list while they change or copy it.
 */
public class ObserverList {
    public final List<ConnectivityObserver> observers = new ArrayList<>();
    /** How many walks over the observers are running (they walk without holding the lock). */
    public int iterating;
}
