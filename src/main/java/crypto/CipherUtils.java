/*
 * Encrypts and decrypts text with a password-derived key and carries the result as hex text. Both
 * directions get a salted key spec from createKeySpec, derive the key through SecretKeyFactory and
 * run a Cipher with the IV from createIv. Algorithm names come from StringDecoder, and any failure
 * yields null.
 */
package crypto;

import com.StringDecoder;

import util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
	private static String keySource = "REPLACE_WITH_KEY_SOURCE";

	// Takes every fourth character of the key source.
	public static String buildKey() {
		String key = new String();
		int i;
		// A 9-character source yields indexes 0 and 4 only, since 8 fails i < length - 1.
		for(i = 0; i < CipherUtils.keySource.length() - 1; i += 4) {
			key += CipherUtils.keySource.charAt(i);
		}

		return key;
	}

	// Output is the hex of the salt followed by the cipher text.
	public static String encrypt(String password, String plainText) {
		try {
			PBEKeySpec keySpec = CipherUtils.createKeySpec(password);
			byte[] data = plainText.getBytes();
			byte[] iv = CipherUtils.createIv();
			byte[] encoded = SecretKeyFactory.getInstance(StringDecoder.decode(5)).generateSecret(keySpec).getEncoded();
			SecretKeySpec secretKey = new SecretKeySpec(encoded, StringDecoder.decode(6));
			Cipher cipher = Cipher.getInstance(StringDecoder.decode(7));
			// Mode 1 is encryption. doFinal writes after the salt because put has already moved
			// the buffer position past it.
			cipher.init(1, secretKey, new IvParameterSpec(iv));
			byte[] salt = keySpec.getSalt();
			ByteBuffer buffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(data.length));
			buffer.put(salt);
			cipher.doFinal(ByteBuffer.wrap(data), buffer);
			return CipherUtils.toHex(buffer.array());
		}
		catch(Exception ignored) {
			return null;
		}
	}

	private static String toHex(byte[] bytes) {
		if(bytes == null) {
			return "";
		}

		StringBuffer buffer = new StringBuffer(bytes.length * 2);
		int i;
		for(i = 0; i < bytes.length; ++i) {
			String digits = StringDecoder.decode(8);
			// The mask undoes sign extension: byte 0xA3 is -93, shifts to -6 and masks to 10, and
			// its low nibble is 3.
			buffer.append(digits.charAt(bytes[i] >> 4 & 15));
			buffer.append(digits.charAt(bytes[i] & 15));
		}

		return buffer.toString();
	}

	// Fills a 16-byte salt through a reflectively loaded class.
	private static PBEKeySpec createKeySpec(String password) throws UnsupportedEncodingException, 
			ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		// The class and its byte[] method that fill the salt are named by decoded strings.
		// Failures propagate, and both callers turn them into null.
		Class sourceClass = Class.forName(new String(HexUtils.decode(StringDecoder.decode(9))));
		Object source = sourceClass.newInstance();
		byte[] salt = new byte[16];
		Method method = sourceClass.getMethod(StringDecoder.decode(10), salt.getClass());
		method.setAccessible(true);
		method.invoke(source, salt);
		return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
	}

	public static String decrypt(String password, String hex) {
		try {
			byte[] plain;
			PBEKeySpec keySpec = CipherUtils.createKeySpec(password);
			int length = hex.length() / 2;
			byte[] data = new byte[length];
			int i;
			for(i = 0; true; ++i) {
				if(i >= length) {
					break;
				}

				// Pairs parse as bytes: "ff" gives 255, then -1. An odd trailing character is
				// dropped, and a non-hex pair gives null.
				data[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
			}

			byte[] iv = CipherUtils.createIv();
			// The input must hold more than the 16 salt bytes, and only the password of keySpec is
			// reused. Mode 2 is decryption, which relies on createIv repeating the IV that encrypt
			// used.
			if(length > 16) {
				// The first 16 bytes are the salt.
				PBEKeySpec saltedSpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
				byte[] encoded = SecretKeyFactory.getInstance(StringDecoder.decode(5)).generateSecret(saltedSpec).getEncoded();
				SecretKeySpec secretKey = new SecretKeySpec(encoded, StringDecoder.decode(6));
				Cipher cipher = Cipher.getInstance(StringDecoder.decode(7));
				cipher.init(2, secretKey, new IvParameterSpec(iv));
				plain = cipher.doFinal(data, 16, length - 16);
			}
			else {
				plain = null;
			}

			if(plain == null) {
				throw new Exception();
			}

			String text = new String(plain);
			if(StringUtils.isValid(text)) {
				return text;
			}
		}
		catch(Exception ignored) {
		}

		return null;
	}

	private static byte[] createIv() {
		try {
			String source = StringDecoder.decode(11);
			StringBuilder builder = new StringBuilder();
			int i;
			// Even indexes 0 to 46 give 24 characters. A shorter source throws, and the null
			// result makes both callers return null.
			for(i = 0; i < 48; i += 2) {
				builder.append(source.charAt(i));
			}

			return HexUtils.decode(builder.toString());
		}
		catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
