package app.locale;

import java.util.Locale;

/**
 * Maps the index of a language in the app's language list to its locale.
 */
public class LocaleMapper {
	private static final Locale[] LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH};

	// An index past the list throws ArrayIndexOutOfBoundsException.
	public static Locale getLocale(int index) {
		return LOCALES[index];
	}

	private LocaleMapper() {
	}
}
