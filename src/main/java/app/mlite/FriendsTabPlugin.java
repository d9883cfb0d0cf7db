package app.mlite;

/** The contacts tab plugin (FriendsTabFragmentInterfaceSpec) with its implementation. */
public final class FriendsTabPlugin {
    public final FriendsTabImpl impl = new FriendsTabImpl();
}
