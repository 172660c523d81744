// Stand-in for the androidx annotation Keep; it only marks code.
package androidx.annotation;

public @interface Keep {}
