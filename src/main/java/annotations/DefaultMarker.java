package annotations;

import ga.f0_2;
import ga.g0_2;
import ga.i0_2;
import ga.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2(value = {})
@g0_2(value = {i0_2.j, i0_2.m})
@ga.h_2
@q_2
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultMarker {
}
