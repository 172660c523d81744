// Stand-in for the play-services cancellation token source.
package c.b.b.b.i;

public class b_2 {
    private final a_2 token = new a_2();

    public void a() {
        token.cancelled = true;
    }

    public a_2 b() {
        return token;
    }
}
