package app.mlite;

/** Maps the MQTT endpoint's host to the name that is looked up and dialled. */
public interface HostResolver {
    String resolveHost(String host);
}
