package x2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset used for text and byte conversions.
 */
public final class CharsetHolder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
