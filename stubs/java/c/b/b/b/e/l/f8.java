// Stand-in for the event types of the telemetry logs, whose server can't be had.
package c.b.b.b.e.l;

public enum f8 {
    TYPE_THICK
}
