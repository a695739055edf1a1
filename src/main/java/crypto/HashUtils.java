/*
 * Hashes a string with a MessageDigest and formats the digest byte by byte; the algorithm, charset
 * and format pattern all come from StringDecoder. Empty input and any exception both give null.
 */
package crypto;

import com.StringDecoder;

import util.StringUtils;

import java.security.MessageDigest;

public final class HashUtils {
	public static String digestToHex(String input) {
		try {
			String result = null;
			if(StringUtils.isEmpty(input)) {
				return result;
			}

			MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(2));
			digest.update(input.getBytes(StringDecoder.decode(3)));
			byte[] hash = digest.digest();
			StringBuilder builder = new StringBuilder();
			int i;
			for(i = 0; i < hash.length; ++i) {
				builder.append(String.format(StringDecoder.decode(4), Byte.valueOf(hash[i])));
			}

			return builder.toString();
		}
		catch(Exception ignored) {
			return null;
		}
	}
}
