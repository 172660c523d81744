// Stand-in for the runtime's model source, the model server: a base URL from a system property, so
// that a file: folder on this machine can serve the models.
package c.b.d.a.c.q;

import java.net.MalformedURLException;
import java.net.URL;

public class f_2 {
    /** The system property that holds the base URL of the model server. */
    public static final String BASE_URL_PROPERTY = "nl.models.url";

    /** Where the named model is fetched from: the base URL followed by the name. */
    public URL a(String name) throws c.b.d.a.a_2 {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null) {
            throw new c.b.d.a.a_2("No model source set in " + BASE_URL_PROPERTY, 13);
        }
        try {
            return new URL(base.endsWith("/") ? base + name : base + "/" + name);
        } catch (MalformedURLException e) {
            throw new c.b.d.a.a_2("Bad model source " + base, 13, e);
        }
    }
}
