package app.mlite;

import android.view.View;

/** Binding of the activity banner template: holds the banner's config and bind helper. */
public abstract class ActivityBannerBinding extends BindingRoot {
    public AppConfig config;
    public ConfigHolder3 bindHelper;

    protected ActivityBannerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setConfig(AppConfig config) {
        this.config = config;
        requestRebind();
    }

    public void setBindHelper(ConfigHolder3 bindHelper) {
        this.bindHelper = bindHelper;
        requestRebind();
    }
}
