package app.mlite;

/** Told of the yes/no answer of an operation. */
public interface BooleanResultListener {
    void onResult(boolean z);
}
