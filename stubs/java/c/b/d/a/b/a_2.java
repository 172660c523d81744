// Stand-in for the runtime's custom remote model: a name and the SHA-256 of its file.
package c.b.d.a.b;

public class a_2 extends d_2 {
    private final String hash;

    public a_2(String name, String hash) {
        super(name);
        this.hash = hash;
    }

    /** The SHA-256 of the model file, in hex. */
    public String e() {
        return hash;
    }
}
