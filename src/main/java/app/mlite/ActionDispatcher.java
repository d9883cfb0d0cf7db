/*
 * Runs a runtime permission request for a FragmentActivity and reports the outcome to one
 * PermissionsResultCallback at a time. requestPermissions stores the request in fields, then
 * either answers at once, shows a rationale dialog, or asks the system for the permissions not yet
 * held. onRequestPermissionsResult and onActivityResult must be forwarded from the activity, and
 * they read those fields back. The static filters sort each permission into granted, not granted
 * with a rationale, or permanently denied, and a permanent denial may open a settings guide dialog
 * instead of answering. RationaleDenyListener and SettingsNotNowListener close the flow from the
 * dialogs, and every path that answers clears the callback so later results are ignored.
 */
package app.mlite;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsRationaleDialogFragment;
import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsSettingsGuideDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A helper class to manage requesting permissions in a {@link FragmentActivity}. Route the
 * activity's permission results and activity results to this class so it can process them.
 */
public final class ActionDispatcher {

    /**
     * Supplies the string resources, the fragment manager for the dialogs and the Context that
     * isPermissionGranted checks against.
     */
    public final FragmentActivity activity;
    /**
     * The pending result receiver. A new requestPermissions call replaces it, and it is set to
     * null once any result is delivered, which makes onRequestPermissionsResult and
     * onActivityResult return early.
     */
    public PermissionsResultCallback callback;
    /**
     * The full permission list of the current request. It is kept so onActivityResult and the
     * dialog listeners can re-check it after the user leaves the system prompt.
     */
    public String[] requestedPermissions;
    /**
     * Module name passed to RuntimePermissionsLogger for every analytics entry of this request.
     */
    public String source;

    /**
     * String resource ids used for the title and body of both the rationale dialog and the
     * settings guide dialog.
     */
    public int titleResId;
    public int messageResId;
    /**
     * Whether a permanent denial may lead to the settings guide dialog. It is copied from the
     * Permission at the start, and reset to false whenever a rationale dialog is shown or a result
     * is delivered.
     */
    public boolean awaitingSettings;

    public ActionDispatcher(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Whether the app holds the permission (named as Android names it). */
    public final boolean hasPermission(String permission) {
        // Unlike isPermissionGranted, this check makes no exception for READ_EXTERNAL_STORAGE on
        // older releases.
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Handles the request permissions flow.
     *
     * In API levels below 23 the result is delivered immediately.
     *
     * In the main flow:
     * 1. Display RationaleDialog if at least one permission has shouldShowRationale = true
     * 2. Otherwise, request the permissions that are not granted yet and wait for onRequestPermissionsResult
     * 3. Handle Permission Result.
     *    a. If everything was granted, deliver the granted callback
     *    b. If permanently denied permissions remain and settings are awaited, a SettingsDialog is shown.
     *    c. Else, the result is delivered immediately.
     *
     * @param source the module what requires the permissions.
     * @param permission the permission wrapper containing the permission array, dialog message and title.
     * @param callback receives the result; it is cleared once a result is delivered.
     */
    public final void requestPermissions(String source, Permission permission, PermissionsResultCallback callback) {
        // All request state is written first, because the dialogs and the later result callbacks
        // read it from these fields rather than from arguments.
        this.callback = callback;
        awaitingSettings = permission.awaitingSettings;
        titleResId = permission.titleId;
        messageResId = permission.messageId;
        requestedPermissions = permission.permissions;
        this.source = source;

        // An empty permission array also counts as fully held and ends the request here.
        if (hasAllPermissions(requestedPermissions)) {
            // All requested permissions are already granted.
            if (this.callback != null) {
                this.callback.onPermissionsCancelled();
                this.callback = null;
            }
            awaitingSettings = false;
            return;
        }

        // Before API 23 permissions cannot be requested at runtime. Every missing permission is
        // therefore reported as denied, and none as permanently denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliverResult(this, filterNotGranted(this, requestedPermissions), new String[0]);
            return;
        }

        String[] rationalePermissions = requestedPermissions;
        // The first permission that wants a rationale shows one dialog covering the whole request
        // and returns, so the system prompt is not shown on this path.
        for (String rationalePermission : rationalePermissions) {
            if (PermissionUtils.shouldShowRationale(activity, rationalePermission)) {
                // Cleared so that no result following this rationale can open the settings dialog
                // for this request.
                awaitingSettings = false;
                final String title = activity.getString(titleResId);
                final String description = activity.getString(messageResId);
                final PermissionsRationaleDialogFragment rationaleDialog = new PermissionsRationaleDialogFragment();
                final Bundle args = new Bundle();
                args.putString("title", title);
                args.putString("content", description);
                rationaleDialog.setArguments(args);
                // The listener captures the current requestedPermissions array, so its denial
                // result stays tied to this request even if the field is later replaced.
                rationaleDialog.listener = new RationaleDenyListener(ActionDispatcher.this, rationalePermissions);
                rationaleDialog.show(activity.getSupportFragmentManager(), null);
                return;
            }
        }

        // Only the missing permissions go to the system prompt; those already held are left out.
        PermissionUtils.requestPermissions(activity, filterNotGranted(this, requestedPermissions));
    }

    /**
     * Route the request result to this method.
     *
     * @param permissions as returned to Activity#onRequestPermissionsResult(int, String[], int[])
     * @param grantResults as returned to Activity#onRequestPermissionsResult(int, String[], int[])
     * @param somePermissionsNotReRationalizable when true, the settings dialog is not shown
     */
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults,
                                                 boolean somePermissionsNotReRationalizable) {
        // 1 is the request code used for permission requests
        if (this.callback == null || requestCode != 1) {
            // Results that arrive after delivery, or that carry another request code, are dropped.
            return;
        }

        // If user cancelled the request, grantResults should be empty
        boolean allGranted = grantResults.length != 0;
        // Example: grantResults {GRANTED, DENIED} stops at the second entry with allGranted false.
        // An empty array never enters the loop and stays false.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // In the all-granted case, the log entry records the returned permissions as granted
            // and passes null for the rationale and permanently denied lists.
            AnalyticsEvent2 include = RuntimePermissionsLogger.createLogEntry("permissions_requested", this.source);
            if (include != null) {
                RuntimePermissionsLogger.logPermissionResults(include, permissions, null, null);
                include.log();
            }
            // Every requested permission was granted.
            if (this.callback != null) {
                this.callback.onPermissionsCancelled();
                this.callback = null;
            }

            this.awaitingSettings = false;
            return;
        }

        // The lists are rebuilt from the live permission state, not from grantResults. Example:
        // {CAMERA, READ_SMS, ACCESS_FINE_LOCATION}, with CAMERA now held, READ_SMS wanting a
        // rationale and location not, gives granted {CAMERA}, rationale {READ_SMS} and permanently
        // denied {ACCESS_FINE_LOCATION}.
        final String[] permissionsGranted = filterGranted(this, permissions);
        final String[] permissionNotGranted = filterNotGranted(this, permissions);
        final String[] permissionsShowRationale = filterShowRationale(this, permissions);
        final String[] permissionPermanentlyDenied = filterPermanentlyDenied(this, permissionNotGranted);

        // The settings dialog needs three conditions: the request allowed it, the caller's flag
        // does not forbid it, and at least one permission is permanently denied. Otherwise the
        // result is delivered now.
        if (this.awaitingSettings && !somePermissionsNotReRationalizable && permissionPermanentlyDenied.length != 0) {
            final String title = activity.getString(titleResId);
            final String description = activity.getString(messageResId);

            // A set, so several permissions of one group add that group's name only once. HashSet
            // order is not fixed, so the order of names in the joined text varies.
            final Set<String> permissionsStrings = new HashSet<>();
            for (String permission : permissionNotGranted) {
                // Permissions outside the listed cases keep the empty group, map to groupName 0
                // and add nothing to the text.
                String permissionGroup = "";
                switch (permission) {
                    case Manifest.permission.BODY_SENSORS:
                        permissionGroup = Manifest.permission_group.SENSORS;
                        break;
                    case Manifest.permission.READ_CALL_LOG:
                    case Manifest.permission.WRITE_CALL_LOG:
                    case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    case Manifest.permission.CALL_PHONE:
                    case Manifest.permission.READ_PHONE_NUMBERS:
                    case Manifest.permission.READ_PHONE_STATE:
                    case Manifest.permission.USE_SIP:
                    case Manifest.permission.ADD_VOICEMAIL:
                        permissionGroup = Manifest.permission_group.PHONE;
                        break;
                    case Manifest.permission.WRITE_CALENDAR:
                    case Manifest.permission.READ_CALENDAR:
                        permissionGroup = Manifest.permission_group.CALENDAR;
                        break;
                    case Manifest.permission.RECEIVE_SMS:
                    case Manifest.permission.SEND_SMS:
                    case Manifest.permission.RECEIVE_MMS:
                    case Manifest.permission.READ_SMS:
                    case Manifest.permission.RECEIVE_WAP_PUSH:
                        permissionGroup = Manifest.permission_group.SMS;
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        permissionGroup = Manifest.permission_group.STORAGE;
                        break;
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        permissionGroup = Manifest.permission_group.LOCATION;
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        permissionGroup = Manifest.permission_group.MICROPHONE;
                        break;
                    case Manifest.permission.CAMERA:
                        permissionGroup = Manifest.permission_group.CAMERA;
                        break;
                    case Manifest.permission.GET_ACCOUNTS:
                    case Manifest.permission.WRITE_CONTACTS:
                    case Manifest.permission.READ_CONTACTS:
                        permissionGroup = Manifest.permission_group.CONTACTS;
                        break;
                }

                int groupName = 0;
                switch (permissionGroup) {
                    case Manifest.permission_group.CALENDAR:
                        groupName = R.string.permission_group_name_calendar;
                        break;
                    case Manifest.permission_group.STORAGE:
                        groupName = R.string.permission_group_name_storage;
                        break;
                    case Manifest.permission_group.PHONE:
                        groupName = R.string.permission_group_name_phone;
                        break;
                    case Manifest.permission_group.SMS:
                        groupName = R.string.permission_group_name_sms;
                        break;
                    case Manifest.permission_group.LOCATION:
                        groupName = R.string.permission_group_name_location;
                        break;
                    case Manifest.permission_group.MICROPHONE:
                        groupName = R.string.permission_group_name_microphone;
                        break;
                    case Manifest.permission_group.CAMERA:
                        groupName = R.string.permission_group_name_camera;
                        break;
                    case Manifest.permission_group.CONTACTS:
                        groupName = R.string.permission_group_name_contacts;
                        break;
                    case Manifest.permission_group.SENSORS:
                        groupName = R.string.permission_group_name_sensors;
                        break;
                }
                if (groupName != 0) {
                    permissionsStrings.add(activity.getString(groupName));
                }
            }
            // Example: not granted READ_CONTACTS, WRITE_CONTACTS and CAMERA yield two names,
            // contacts and camera, which are joined with ", " and inserted into the format string.
            final String permissionNeededInUserFriendlyString = activity.getString(R.string.mlite_runtime_permissions_settings_guide_permission_needed_groups, TextUtils.join(", ", permissionsStrings));

            final PermissionsSettingsGuideDialogFragment settingsDialog = new PermissionsSettingsGuideDialogFragment();
            final Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("content", description);
            args.putString("settings", permissionNeededInUserFriendlyString);
            settingsDialog.setArguments(args);
            // The callback is not cleared here. The result is delivered later, either by
            // SettingsNotNowListener or by onActivityResult when the settings screen returns.
            settingsDialog.listener = new SettingsNotNowListener(this);
            settingsDialog.show(activity.getSupportFragmentManager(), null);
        } else {
            AnalyticsEvent2 include2 = RuntimePermissionsLogger.createLogEntry("permissions_requested", this.source);
            if (include2 != null) {
                RuntimePermissionsLogger.logPermissionResults(include2, permissionsGranted, permissionsShowRationale, permissionPermanentlyDenied);
                include2.log();
            }
            // The callback receives the rationale list as the denied permissions, with the
            // permanently denied ones passed separately.
            deliverResult(this, permissionsShowRationale, permissionPermanentlyDenied);
        }
    }

    /**
     * @param requestCode as returned to Activity#onActivityResult(int, int, Intent)
     */
    public final void onActivityResult(int requestCode) {
        // 123 is the request code of the app settings screen
        if (requestCode != 123 || this.callback == null) {
            return;
        }

        // State is re-read for the whole original request, because the user may have changed any
        // of those permissions in settings, not only the denied ones.
        String[] permissionsGranted = filterGranted(this, requestedPermissions);
        final String[] permissionsRationale = filterShowRationale(this, requestedPermissions);
        final String[] permissionPermanentlyDenied = filterPermanentlyDenied(this, requestedPermissions);

        AnalyticsEvent2 include = RuntimePermissionsLogger.createLogEntry("settings_returned", this.source);
        if (include != null) {
            RuntimePermissionsLogger.logPermissionResults(include, permissionsGranted, permissionsRationale, permissionPermanentlyDenied);
            include.log();
        }

        // Granted permissions are compared by count. With three requested and two granted, the
        // else branch delivers the rest. A duplicate in the request counts on both sides.
        if (permissionsGranted.length == requestedPermissions.length) {
            // Everything was granted in the settings screen.
            if (this.callback != null) {
                this.callback.onPermissionsCancelled();
                this.callback = null;
            }
            this.awaitingSettings = false;
        } else {
            // this will also reset awaitingSettings=false
            deliverResult(this, permissionsRationale, permissionPermanentlyDenied);
        }
    }

    /**
     * Keeps, in input order, the permissions currently held. Together with filterShowRationale and
     * filterPermanentlyDenied it splits any input into disjoint lists, and filterNotGranted equals
     * the other two combined.
     */
    public static String[] filterGranted(ActionDispatcher actionDispatcher, String[] permissions) {
        final List<String> granted = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (isPermissionGranted(permission, actionDispatcher.activity)) {
                granted.add(permission);
            }
        }
        return granted.toArray(new String[granted.size()]);
    }

    /**
     * Keeps, in input order, the permissions not currently held. An empty input gives an empty
     * array.
     */
    public static String[] filterNotGranted(ActionDispatcher actionDispatcher, String[] permissions) {
        final List<String> notGranted = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (!isPermissionGranted(permission, actionDispatcher.activity)) {
                notGranted.add(permission);
            }
        }
        return notGranted.toArray(new String[notGranted.size()]);
    }

    /**
     * A permission is kept when it is not held and PermissionUtils asks for a rationale. Held
     * permissions are excluded whatever the rationale check says.
     */
    public static String[] filterShowRationale(ActionDispatcher actionDispatcher, String[] permissions) {
        final List<String> rationale = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (!isPermissionGranted(permission, actionDispatcher.activity)
                    && PermissionUtils.shouldShowRationale(actionDispatcher.activity, permission)) {
                rationale.add(permission);
            }
        }
        return rationale.toArray(new String[rationale.size()]);
    }

    /**
     * A permission is kept when it is not held and no rationale is wanted. This is the list that
     * can trigger the settings dialog.
     */
    public static String[] filterPermanentlyDenied(ActionDispatcher actionDispatcher, String[] permissions) {
        final List<String> permanentlyDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission, actionDispatcher.activity)
                    && !PermissionUtils.shouldShowRationale(actionDispatcher.activity, permission)) {
                permanentlyDenied.add(permission);
            }
        }
        return permanentlyDenied.toArray(new String[permanentlyDenied.size()]);
    }

    public static boolean isPermissionGranted(String permission, Context context) {
        // READ_EXTERNAL_STORAGE, matched case-insensitively, counts as held below API 19. Every
        // other permission is checked for this process's pid and uid.
        if (permission.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission, and returns true for an empty array.
     */
    public final boolean hasAllPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(permission, activity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared exit for results. The callback is invoked at most once and then cleared, and
     * awaitingSettings is reset even when no callback is set.
     */
    public static void deliverResult(ActionDispatcher dispatcher, String[] deniedPermissions, String[] permanentlyDeniedPermissions) {
        if (dispatcher.callback != null) {
            dispatcher.callback.onPermissionsResult(deniedPermissions, permanentlyDeniedPermissions);
            dispatcher.callback = null;
        }
        dispatcher.awaitingSettings = false;
    }

}
