package com.ralteria.mlite.rtc.view.gen;

import com.facebook.djinni.msys.infra.McfReference;

import java.util.Map;

/**
 * The call engine's view side: the engine hands it call view models and asks it to offer a call
 * again; it answers through its delegate.
 */
public abstract class ViewProxy {
    public abstract ViewProxyDelegate getDelegate();

    public abstract void setDelegate(ViewProxyDelegate delegate);

    public abstract void handleCallAgain(boolean isCallAgainCall);

    public abstract void handleModelsForShimOnly(McfReference cppModels);

    public abstract void handleViewModels(McfReference cppModels, Map extraInfo);
}
