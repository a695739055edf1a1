package typeannotations;

import ga.f0_2;
import ga.h_2;
import ga.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2({})
@h_2
@ga.e_2(
        value = {i0_2.l, i0_2.i},
        types = Void.class
)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeParameterNullness {
}
