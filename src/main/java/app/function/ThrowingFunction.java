/*
 * Single-argument function whose apply may throw any checked Exception.
 */
package app.function;

public interface ThrowingFunction<T, R> {
	R apply(T t) throws Exception;
}
