/*
 * Single-argument consumer whose accept may throw any checked Exception.
 */
package app.function;

public interface ThrowingConsumer<T> {
	void accept(T t) throws Exception;
}
