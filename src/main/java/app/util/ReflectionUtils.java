package app.util;

import com.SigL360;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 反射类。
 */
public class ReflectionUtils {
    /**
     * Creates a new instance of this class initialized with the
     * specified parameters.
     *
     * @param params A list of parameters to pass to the constructor
     *     (in order).  The number of parameters passed must match the
     *     length of the parameterTypes list.
     *
     * @return A new instance of the class, as with the "new" operator.
     *
     * @throws Exception If an error occurs loading the constructor
     *     or creating the new instance.
     */
    public static <T> T newInstance2(Class<T> klazz, Object[] params, Class<?>[] paraTypes) throws Exception {
        // Null params and null types both count as zero, so a no-argument constructor can take two
        // nulls.
        checkNotNull(klazz);
        checkArgCount(paraTypes, params);

        Class<?>[] parameterTypes = paraTypes;
        // getConstructor finds public constructors only, and the types must match exactly.
        Constructor<T> c = klazz.getConstructor(parameterTypes);
        return c.newInstance(params);
    }

    public static Object invokeStaticMethod(Class<?> klass, String methodName, Object[] params, Class[] paraTypes) throws Exception {
        checkNotNull(klass);
        checkArgCount(paraTypes, params);

        // getMethod finds public methods, including inherited ones. invoke ignores the receiver
        // for static methods, so passing klass works only for static ones.
        Method m = klass.getMethod(methodName, paraTypes);
        return m.invoke(klass, params);
    }

    private static void checkNotNull(Object o) throws Exception {
        if (o == null) {
            throw new Exception(SigL360.d(15268));
        }
    }

    private static void checkArgCount(Class<?>[] types, Object[] args) throws Exception {
        // A null array counts as empty.
        int argCount = args != null ? args.length : 0;
        int typeCount = types != null ? types.length : 0;
        if (argCount != typeCount) {
            throw new Exception(SigL360.d(15269));
        }
    }
}
