/*
 * Interface for objects that supply a ListAdapterBase through getLayout.
 */
package app.mlite;

public interface LayoutSource {
    ListAdapterBase getLayout();
}
