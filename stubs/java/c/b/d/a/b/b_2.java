// Stand-in for the runtime's download conditions; a folder on this machine needs none.
package c.b.d.a.b;

public class b_2 {
}
