// Stand-in for the loose Decoder.BASE64Encoder jar (not published): MIME Base64, 76-char lines, via java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
    }
}
