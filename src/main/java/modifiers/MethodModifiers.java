package modifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.CLASS)
@BaseTransport(modifier = {KeyEncoder.PUBLIC, KeyEncoder.STATIC, KeyEncoder.ABSTRACT, KeyEncoder.FINAL})
public @interface MethodModifiers {
}
