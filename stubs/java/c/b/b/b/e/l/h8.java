// Stand-in for the event names of the telemetry logs, whose server can't be had.
package c.b.b.b.e.l;

public enum h8 {
    ON_DEVICE_SMART_REPLY_CREATE,
    ON_DEVICE_SMART_REPLY_DETECT,
    ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE
}
