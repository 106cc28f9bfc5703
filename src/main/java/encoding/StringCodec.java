package encoding;

import java.nio.charset.Charset;

/**
 * Turns bytes into text with a named charset.
 */
public class StringCodec {
    /**
     * A name the platform does not know as a charset decodes as UTF-8.
     */
    public static String decode(byte[] bytes, String charsetName) {
        Charset charset = Charset.isSupported(charsetName) ? Charset.forName(charsetName) : Charset.forName("UTF-8");
        return new String(bytes, charset);
    }
}
