/*
 * Holds a single mutable static reference slot, which nothing in this class ever sets.
 */
package app.mlite;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
