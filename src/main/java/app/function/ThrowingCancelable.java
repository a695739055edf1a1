/*
 * Cancel action taking no arguments that may throw any Exception.
 */
package app.function;

public interface ThrowingCancelable {
	void cancel() throws Exception;
}
