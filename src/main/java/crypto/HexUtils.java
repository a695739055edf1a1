package crypto;

public final class HexUtils {

	// Two hex digits per byte; a non-hex digit throws NumberFormatException.
	public static byte[] decode(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		int i;
		for(i = 0; i < bytes.length; ++i) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}

		return bytes;
	}
}
