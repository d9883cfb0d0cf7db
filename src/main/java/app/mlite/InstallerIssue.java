package app.mlite;

/** A reason why an installer app cannot install an update. */
public enum InstallerIssue {
    INSTALLER_DISABLED,
    INSTALLER_NO_PRIVILEGES,
    INSTALLER_BAD_SIGNATURE
}
