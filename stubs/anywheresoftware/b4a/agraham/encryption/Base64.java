// Stand-in for Andrew Graham's Encryption library (anywheresoftware.b4a.agraham.encryption.Base64):
// Base64 of a string's bytes in the given character set, and back.
package anywheresoftware.b4a.agraham.encryption;

import java.io.UnsupportedEncodingException;

public class Base64 {
    public String EncodeStoS(String text, String charset) throws UnsupportedEncodingException {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(charset));
    }

    public String DecodeStoS(String base64, String charset) throws UnsupportedEncodingException {
        return new String(java.util.Base64.getDecoder().decode(base64), charset);
    }
}
