// Stand-in for the event names of the model telemetry logs, whose server can't be had.
package c.b.b.b.e.g;

public enum e6 {
    REMOTE_MODEL_IS_DOWNLOADED,
    REMOTE_MODEL_DELETE_ON_DEVICE
}
