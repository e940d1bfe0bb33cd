package app.heartbeat;

/**
 * A component that takes part in heartbeats; the container hands HeartBeatInfoImpl all of them.
 */
public interface HeartBeatRegistrar {
}
