/*
 * Boolean supplier whose getAsBoolean may throw any checked Exception.
 */
package app.function;

public interface ThrowingBooleanSupplier {
	boolean getAsBoolean() throws Exception;
}
