// Stand-in for the model types of the telemetry logs, whose server can't be had.
package c.b.b.b.e.g;

public enum o6 {
    CUSTOM
}
