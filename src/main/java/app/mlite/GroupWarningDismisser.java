package app.mlite;

/** Ends the warning step of a group click: the group opens. */
public interface GroupWarningDismisser {
    void dismiss();
}
