package app.mlite;

import java.util.function.Supplier;

/** What the MQTT client sends in its CONNECT and how it finds the server. */
public final class ConnectionConfig {
    public String mUserAgent;
    public Supplier<AuthInfo> mAuthInfoGetter;
    public Supplier<String> mDeviceIdGetter;
    public HostResolver mHostResolver;
    public DnsResolver mDnsResolver;
    public ForegroundFlagSetter mForegroundState;
    public String mClientType;
    public Long mCapabilities;
    public Long mEndpointCapabilities;
    public Long mAppId;
    public String mClientTag;
}
