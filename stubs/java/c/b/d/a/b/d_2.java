// Stand-in for the runtime's remote model: a model known by its name.
package c.b.d.a.b;

public abstract class d_2 {
    private final String name;

    protected d_2(String name) {
        this.name = name;
    }

    /** The model's name. */
    public String b() {
        return name;
    }
}
