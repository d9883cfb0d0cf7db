/*
 * Calls three View matrix methods but stops calling any one of them for good once it throws
 * NoSuchMethodError.
 */
package app.mlite;

import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixCompat extends MatrixCompat {
    /**
     * These flags are static, so one failure turns a method off for every instance. Later calls to
     * that method do nothing and leave the matrix untouched.
     */
    public static boolean canSetAnimationMatrix = true;
    public static boolean canTransformToGlobal = true;
    public static boolean canTransformToLocal = true;

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (canSetAnimationMatrix) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError unused) {
                canSetAnimationMatrix = false;
            }
        }
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (canTransformToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                canTransformToGlobal = false;
            }
        }
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (canTransformToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                canTransformToLocal = false;
            }
        }
    }
}
