/*
 * Static slot for one InstanceHolder2, null until some code assigns it.
 */
package app.mlite;

public final class InstanceHolder2 {
    public static InstanceHolder2 instance;
}
