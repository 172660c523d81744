// Stand-in for the toString helper: "Name{name=value, ...}".
package c.b.b.b.e.l;

import java.util.Arrays;

public final class g5 {
    private final StringBuilder text;
    private String separator = "";

    g5(String className) {
        text = new StringBuilder(className).append('{');
    }

    public g5 a(String name, Object value) {
        text.append(separator).append(name).append('=')
                .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
