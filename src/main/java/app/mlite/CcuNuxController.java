/*
 * Drives one NUX screen about contact upload. The host calls attach to hand over the context,
 * permission dispatcher and logger. It then calls createView to inflate the binding and bindView
 * to fill it with an item that holds this controller's three click listeners. detach clears the
 * attached references again. skipUpload and requestContactsPermission both need attach to have run
 * first and throw IllegalStateException otherwise. The permission outcome comes back through
 * ContactPermissionCallback, which reads this controller's fields and calls its skipUpload.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.nux.lib.NuxSavedState;

/**
 * NUX step that asks the user to upload contacts.
 * Skipping turns the contact upload setting off; allowing requests the contacts permission,
 * and a granted permission turns the setting on.
 */
public class CcuNuxController implements NuxComponent {
    /**
     * Built once in the static block and shared by every instance. It asks for the single
     * READ_CONTACTS permission with showRationale off.
     */
    public static final Permission PERMISSION_REQUEST;
    public Context context;
    public ActionDispatcher permissionsManager;
    public NuxBinding binding;
    public NuxActionLogger callbacks;
    /**
     * All three listeners are created at construction with this controller, before attach runs,
     * and are passed into the item in bindView.
     */
    public final View.OnClickListener secondaryClickListener = new NuxNotNowClickListener(this);
    public final View.OnClickListener tertiaryClickListener = new NuxLearnMoreClickListener(this);
    public final View.OnClickListener primaryClickListener = new NuxTurnOnClickListener(this);

    static {
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = new String[]{"android.permission.READ_CONTACTS"};
        builder.titleResId = 2131821336;
        builder.messageResId = 2131821335;
        builder.showRationale = false;
        PERMISSION_REQUEST = builder.build();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final NuxSavedState restoreState(Parcelable savedState) {
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void attach(Context context, ActionDispatcher permissionsManager, NuxActionLogger callbacks, FragmentManager fragmentManager, NuxHost host) {
        this.context = context;
        this.permissionsManager = permissionsManager;
        this.callbacks = callbacks;
    }

    @Override
    public final void detach() {
        this.context = null;
        this.permissionsManager = null;
        this.callbacks = null;
    }

    @Override
    public final String getNuxKey() {
        return "ccu_nux";
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        // The binding is kept in a field because bindView reads it rather than the view it is
        // given, so createView must run before bindView.
        this.binding = (NuxBinding) BindingInflater.inflate(inflater, 2131492937, null, false);
        return this.binding.root;
    }

    @Override
    public final void bindView(View view) {
        BindingRoot bindingRoot;
        // Subclass instances take the second branch. It loads the default shared preferences into
        // the subclass's preferences field and builds the setting-specific item from the
        // subclass's own listeners instead of this class's.
        if (!(this instanceof CcuSettingNuxController)) {
            this.binding.setItem(new CcuNuxItem(this.context, this.primaryClickListener, this.secondaryClickListener, this.tertiaryClickListener));
            bindingRoot = this.binding;
        } else {
            CcuSettingNuxController uy = (CcuSettingNuxController) this;
            SharedPreferences preferences = uy.preferences = PreferenceManager.getDefaultSharedPreferences(((CcuNuxController) uy).context);
            ((CcuNuxController) uy).binding.setItem(new CcuSettingNuxItem(((CcuNuxController) uy).context, preferences, uy.primaryListener, uy.secondaryListener, uy.tertiaryListener));
            bindingRoot = ((CcuNuxController) uy).binding;
        }
        // Forces the binding to apply the new item at once rather than on its next scheduled pass.
        bindingRoot.executePendingBindings();
    }

    public final void skipUpload() {
        // Both fields are null before attach and after detach.
        if (this.callbacks == null || this.context == null) {
            throw new IllegalStateException("NuxController and Context show be non-null");
        }
        Context context = this.context;
        ContactUploadSettings settings = (ContactUploadSettings) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_ccu_plugins_interfaces_contactuploadsettings_ContactUploadSettingsInterfaceSpec", "CcuSetting", new Object[]{context});
        // Turns the stored setting off first, then moves to the next page through the logger's
        // pager.
        new ContactUploadSettingsUpdater(settings).setUploadEnabled(false);
        this.callbacks.pager.advance();
    }

    public final void requestContactsPermission() {
        if (this.permissionsManager == null) {
            throw new IllegalStateException("RuntimePermissionsManager show be non-null");
        }
        // The tag is chosen by the runtime class, so the subclass's requests carry its own item
        // name. The callback keeps this controller so it can act on the result.
        this.permissionsManager.requestPermissions(!(this instanceof CcuSettingNuxController) ? "CcuNuxItem" : "CcuSettingNuxItem", PERMISSION_REQUEST, new ContactPermissionCallback(this));
    }
}
