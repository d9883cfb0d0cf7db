package app.mlite;

import android.graphics.Matrix;
import android.view.View;

/** Sets and maps a view's matrices, on whatever API the subclass targets. */
public abstract class MatrixCompat {
    public abstract void setAnimationMatrix(View view, Matrix matrix);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);
}
