/*
 * Consumer of a primitive long whose accept may throw any Exception.
 */
package app.function;

public interface ThrowingLongConsumer {
	void accept(long l) throws Exception;
}
