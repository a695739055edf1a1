package util;

public final class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	// Valid text holds at least one character that is not white space.
	public static boolean isValid(String s) {
		return s != null && s.trim().length() > 0;
	}
}
