/*
 * Function type that reduces four boolean inputs to one boolean result.
 */
package app.mlite;

public interface QuadBooleanCombiner {
    boolean combine(boolean arg0, boolean arg1, boolean arg2, boolean arg3);
}
