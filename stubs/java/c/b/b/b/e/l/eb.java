// Stand-in for a telemetry event that builds its log entry when it is written.
package c.b.b.b.e.l;

public interface eb {
    jb zza();
}
