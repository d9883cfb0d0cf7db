package app.mlite;

import com.ralteria.mlite.R;

/** The sizes of a dot (components.dot.Dot), each a diameter dimension. */
public enum DotSize {
    MEDIUM(R.dimen.dot_size_medium);

    public final int diameterRes;

    DotSize(int diameterRes) {
        this.diameterRes = diameterRes;
    }
}
