/*
 * Lazily creates one shared InstanceHolder on the first getInstance call under the class lock; its
 * value field starts null and any caller may change it.
 */
package app.mlite;

public final class InstanceHolder {
    public static InstanceHolder instance;
    public String value;

    public static synchronized InstanceHolder getInstance() {
        InstanceHolder instanceHolder;
        synchronized (InstanceHolder.class) {
            if (instance == null) {
                instance = new InstanceHolder();
            }
            instanceHolder = instance;
        }
        return instanceHolder;
    }
}
