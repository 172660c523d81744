// Stand-in for the error codes of the telemetry logs, whose server can't be had.
package c.b.b.b.e.l;

public enum g8 {
    NO_ERROR,
    UNKNOWN_ERROR,
    SMART_REPLY_LANG_ID_DETECTAION_FAILURE;

    /** The code that the logs record. */
    public int zza() {
        return ordinal();
    }
}
