package app.mlite;

/** What an installer app may do with packages on this device. */
public enum PackageOperation {
    INSTALL,
    DELETE
}
