// Stand-in for the androidx lifecycle event annotation.
package androidx.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface s {
    f_2.a_2 value();
}
