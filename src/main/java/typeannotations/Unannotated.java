package typeannotations;

import ga.f0_2;
import ga.h_2;
import ga.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@h_2
@q_2
@f0_2( {Nullable.class})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Unannotated {
}
