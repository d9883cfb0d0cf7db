package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Rebuilds a ThreadKey from the key string that ThreadKey.writeToParcel wrote. */
public final class ThreadKeyCreator implements Parcelable.Creator<ThreadKey> {
    @Override
    public ThreadKey createFromParcel(Parcel in) {
        return new ThreadKey(in.readString());
    }

    @Override
    public ThreadKey[] newArray(int size) {
        return new ThreadKey[size];
    }
}
