/*
 * Resolves which fragment class the friends tab uses through a traced call on the FriendsTabImpl
 * behind the plugin.
 */
package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class FriendsTabProvider {
    public final FriendsTabPlugin plugin;

    public FriendsTabProvider(FriendsTabPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns ContactFragment.class when FriendsTabImpl.isEnabled reports the implementation
     * enabled, otherwise null, so callers must handle the null case. PluginInterfaceFactory.nextId
     * is bumped once per call and once more when the implementation runs. The begin/end and
     * beginWithOrigin/endBlock pairs close in finally blocks, which keeps the trace balanced if
     * the check throws.
     */
    public final Class getFragmentClass() {
        FriendsTabImpl impl = plugin.impl;
        AtomicInteger nextId = PluginInterfaceFactory.nextId;
        nextId.getAndIncrement();
        String spec = "mlite.coreui.tabfragment.FriendsTabFragmentInterfaceSpec";
        TraceSection node = impl.trace;
        node.begin(spec, "getFragmentClass");
        Class<ContactFragment> fragmentClass;
        try {
            fragmentClass = null;
            if (FriendsTabImpl.isEnabled(impl)) {
                nextId.getAndIncrement();
                node.beginWithOrigin("mlite.coreui.contactstab.contactstabfragment.ContactsTabFragmentImplementation", spec, "getFragmentClass");
                try {
                    fragmentClass = ContactFragment.class;
                } finally {
                    node.endBlock();
                }
            }
        } finally {
            node.end();
        }
        return fragmentClass;
    }


}
