package app.mlite;

import androidx.lifecycle.MutableLiveData;

/** Data that a settings agent publishes for its screen to observe. */
public final class LiveDataSource<T> extends MutableLiveData<T> {
}
