package app.mlite;

/** A media picker plugin. */
public interface MediaPickerInterface {
}
