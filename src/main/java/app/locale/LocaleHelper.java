/*
 * Switches the app language by index. A non-negative index is mapped to a Locale by LocaleMapper,
 * saved through SpUtils and pushed into the context's resource configuration. A negative index
 * instead sets that configuration back to the JVM default locale and saves nothing.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.luck.picture.lib.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class LocaleHelper {
	// app内部语言跟随系统标识值和存储的key
	private static final String FOLLOW_SYSTEM_VALUE = "VALUE_FOLLOW_SYSTEM";
	private static final String LOCALE_KEY = "KEY_LOCALE";


	/**
	 * 设置内部locale，并持久化
	 */
	private static void applyLocale(@NonNull final Context context, @NonNull final Locale locale) {
		persistLocale(context, locale, false);
	}

	/**
	 * Null-safe comparison. The same reference, including two nulls, matches, while a single null
	 * does not. Two Strings use String.equals once their lengths agree. Other CharSequence pairs,
	 * such as a String and a StringBuilder that both hold "en", are compared character by
	 * character in the loop.
	 */
	private static boolean contentEquals(final CharSequence s1, final CharSequence s2) {
		if (s1 == s2) {
			return true;
		}
		if (s1 == null || s2 == null) {
			return false;
		}
		final int length = s1.length();
		if (s2.length() != length) {
			return false;
		}
		if (s1 instanceof String && s2 instanceof String) {
			return s1.equals(s2);
		}

		for (int i = 0; i < length; i++) {
			if (s1.charAt(i) != s2.charAt(i)) {
				return false;
			}
		}
		return true;

	}

	public static void setAppLanguage(Context context, int index) {
		WeakReference<Context> applicationContext = new WeakReference<>(context);
		// For example, -1 skips LocaleMapper entirely and resets to the default locale.
		if (index >= 0) {
			Locale newLocale = LocaleMapper.getLocale(index);
			applyLocale(applicationContext.get(), newLocale);
		} else {
			resetToSystemLocale(applicationContext.get());
		}
	}

	private static void resetToSystemLocale(Context context) {
		final Resources resources = context.getResources();
		final Configuration configuration = resources.getConfiguration();
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		configuration.setLocale(Locale.getDefault());
		context.createConfigurationContext(configuration);
		resources.updateConfiguration(configuration, displayMetrics);
	}

	private static void updateLocale(Context context, Locale locale) {
		final Resources resources = context.getResources();
		final Configuration configuration = resources.getConfiguration();
		final Locale current = configuration.locale;
		// Returns early when language and country already match. Only these two fields are
		// compared, so locales that differ just in variant or script count as equal and leave the
		// resources unchanged.
		if (contentEquals(current.getLanguage(), locale.getLanguage()) && contentEquals(current.getCountry(), locale.getCountry())) {
			return;
		}
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		configuration.setLocale(locale);
		context.createConfigurationContext(configuration);
		resources.updateConfiguration(configuration, displayMetrics);
	}


	private LocaleHelper() {
		throw new UnsupportedOperationException(StringDecoder.decode(4997));
	}

	private static void persistLocale(@NonNull final Context context, @NonNull final Locale locale, boolean followSystem) {
		String key = StringDecoder.decode(45617);
		if (followSystem) {
			SpUtils.putString(context, key, StringDecoder.decode(45618));
		} else {
			String language = locale.getLanguage();
			String country = locale.getCountry();
			// Stored as the language, a decoded separator, then the country, for example "fr" and
			// "CA". A locale without a country leaves a value that ends in the separator.
			String formatted = language + StringDecoder.decode(805) + country;
			SpUtils.putString(context, key, formatted);
		}
		updateLocale(context, locale);
	}
}
