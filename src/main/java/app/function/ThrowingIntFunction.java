/*
 * Maps an int index to T; apply may throw any Exception.
 */
package app.function;

public interface ThrowingIntFunction<T> {
	T apply(int index) throws Exception;
}
