// Stand-in for the reply statuses of the telemetry logs, whose server can't be had.
package c.b.b.b.e.l;

public enum p9 {
    NO_ERROR,
    STATUS_SENSITIVE_TOPIC,
    STATUS_QUALITY_THRESHOLDED,
    STATUS_INTERNAL_ERROR,
    STATUS_NOT_SUPPORTED_LANGUAGE
}
