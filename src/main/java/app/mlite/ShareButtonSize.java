package app.mlite;

import com.ralteria.mlite.R;

/** Sizes of the share button next to a message, as dimension resources. */
public enum ShareButtonSize {
    MEDIUM(R.dimen.share_button_size_medium);

    private final int sizeRes;

    ShareButtonSize(int sizeRes) {
        this.sizeRes = sizeRes;
    }

    public int getSizeRes() {
        return sizeRes;
    }
}
