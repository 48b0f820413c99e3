/*
 * Converts between bytes and standard Base64 text ('+', '/', '=' padding) using two lookup tables
 * filled once in the static initializer. Decoding first removes spaces, tabs, CR and LF. It
 * returns null for null input, a length that is not a multiple of four, a character outside the
 * alphabet, or misplaced padding. Encoding never adds line breaks.
 */
package app.crypto;

public final class Base64Codec {
    /**
     * Maps each ASCII code to its 6-bit value, with -1 for every character outside the alphabet,
     * '=' included.
     */
    private static final byte[] decodeTable = new byte[128];
    private static final char[] encodeTable = new char[64];

    static {
        int i;
        for (i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }

        // Fills A-Z as 0-25, a-z as 26-51 and 0-9 as 52-61; encodeTable below is the inverse
        // mapping.
        for(i = 'Z'; i >= 'A'; --i) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 'z'; i >= 'a'; --i) {
            decodeTable[i] = (byte)(i - 97 + 26);
        }

        for(i = '9'; i >= '0'; --i) {
            decodeTable[i] = (byte)(i - 48 + 52);
        }

        // Codes 43 ('+') and 47 ('/') take the last two values, 62 and 63.
        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for(i = 0; i <= 25; ++i) {
            encodeTable[i] = ((char)(65 + i));
        }

        i = 0;
        for(int j = 26; j <= 51; ++j) {
            encodeTable[j] = ((char)(97 + i));
            i++;
        }

        i = 0;
        for (int j = 52; j <= 61; j++) {
            encodeTable[j] = ((char)('0' + i));
            i++;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }


    public static byte[] decode(String base64Text) {
        if (base64Text == null) {
            return null;
        }

        int times;
        byte[] values;
        char[] ch = base64Text.toCharArray();
        // Whitespace is removed in place, and from here on only the first len characters are read.
        int len = stripWhitespace(ch);

        if (len % 4 != 0)
            return null;

        if ((times = len/4) == 0)
            return new byte[0];

        // Holds three bytes per group; when the last group is padded, a shorter copy is returned
        // instead.
        values = new byte[times*3];

        char te1,te2,te3,te4;
        int charIndex=0;
        int byteIndex=0;
        int index;
        byte b1, b2, b3, b4;

        // Every group but the last must hold four alphabet characters, so '=' is rejected here.
        for (index = 0; index < times - 1; index++)
        {

            te1 = ch[charIndex++];
            if (!isValidBase64Char(te1))
                return null;

            te2 = ch[charIndex++];
            if (!isValidBase64Char(te2))
                return null;

            te3 = ch[charIndex++];
            if (!isValidBase64Char(te3))
                return null;

            te4 = ch[charIndex++];
            if (!isValidBase64Char(te4))
                return null;

            b1 = decodeTable[te1];
            b2 = decodeTable[te2];
            b3 = decodeTable[te3];
            b4 = decodeTable[te4];

            // Four 6-bit values pack into three bytes: 6+2 bits, then 4+4 bits, then 2+6 bits.
            values[byteIndex++]=(byte)((b1 << 2)|(b2 >> 4));
            values[byteIndex++]= (byte)(((b2 & 0xf) << 4)| ((b3>>2) & 0xf));
            values[byteIndex++]= (byte)((b3 << 6)| b4);
        }

        te1 = ch[charIndex++];
        if (!isValidBase64Char(te1))
            return null;

        te2 = ch[charIndex++];
        if (!isValidBase64Char(te2))
            return null;

        te3 = ch[charIndex++];
        te4 = ch[charIndex++];
        // The last group may end in '==' (one byte) or a single '=' (two bytes); any other invalid
        // pair returns null.
        if (!isValidBase64Char(te3) || !isValidBase64Char(te4))
        {
            if (isPadding(te3) && isPadding(te4))
            {
                // With '==' only the top two bits of the second value belong to the byte, so its
                // low four bits must be zero or the text is rejected.
                if ((decodeTable[te2] & 0xf) != 0)
                    return null;

                byte[] tmp = new byte[index*3+1];
                System.arraycopy(values,0,tmp,0,index*3);
                b1 = decodeTable[te1];
                b2 = decodeTable[te2];

                tmp[byteIndex]=(byte)((b1 <<2)|(b2 >> 4));

                return tmp;
            } else if (!isPadding(te3) && isPadding(te4)) {
                b3 = decodeTable[te3];
                // Example: "TWE=" gives values 19, 22 and 4; 4 has its low two bits clear, so the
                // bytes are 19<<2|22>>4 = 77 and (22&0xf)<<4|4>>2 = 97.
                if ((b3 & 0x3) != 0)
                    return null;

                byte[] tmp1 = new byte[index*3 + 2];
                System.arraycopy(values,0,tmp1,0,index*3);

                b1 = decodeTable[te1];
                b2 = decodeTable[te2];

                tmp1[byteIndex++]= (byte)((b1 << 2)|(b2 >> 4));
                tmp1[byteIndex]=(byte)(((b2 & 0xf) << 4)|((b3 >> 2) & 0xf));

                return tmp1;
            } else {
                return null;
            }
        } else {
            b1 = decodeTable[te1];
            b2 = decodeTable[te2];
            b3 = decodeTable[te3];
            b4 = decodeTable[te4];

            values[byteIndex++]=(byte)((b1 <<2)|(b2 >> 4));
            values[byteIndex++]= (byte)(((b2 & 0xf) << 4)|((b3 >> 2) & 0xf));
            values[byteIndex++]= (byte)(b4 |(b3 << 6));

            return values;
        }

    }

    public static String encode(byte[] in) {
        if (in == null) {
            return null;
        }

        int size = in.length * 8;
        if (size == 0) {
            return "";
        }

        int lead = size % 24;
        int times = size / 24;
        // Four characters per started group of three bytes; for example, 2 bytes give lead 16,
        // times 0 and a 4-character buffer.
        char[] text = new char[(lead != 0 ? times + 1 : times) * 4];

        int byteIndex = 0;
        int charIndex=0;
        int i;
        byte a, b, c;
        for (i=0; i < times; i++)
        {
            a=in[byteIndex++];
            b=in[byteIndex++];
            c=in[byteIndex++];

            byte second,third;
            second = (byte)(b&0x0f);
            third = (byte)(c&0x3f);

            // The masks apply after the byte widens to int, so bytes at or above 0x80 never give
            // negative table indices.
            byte a1=(byte)((a&0x00fc)>>2);
            byte b1=(byte)((a&0x03)<<4|(b&0x00f0)>>4);
            byte c1=(byte)((second<<2)|((c&0x00c0)>>6));
            byte d=(byte)(third);

            text[charIndex++]=encodeTable[a1];
            text[charIndex++]=encodeTable[b1];
            text[charIndex++]=encodeTable[c1];
            text[charIndex++]=encodeTable[d];
        }
        if (lead==8) {
            a = in[byteIndex++];
            byte b1 = (byte)((a&0x00fc)>>2);
            byte b2 = (byte)((a&0x03)<<4);
            text[charIndex++] = encodeTable[b1];
            text[charIndex++] = encodeTable[b2];
            text[charIndex++] = '=';
            text[charIndex++] = '=';
        } else if (lead==16) {
            a = in[byteIndex++];
            b = in[byteIndex];

            byte second = (byte)(b&0x0f);
            byte a1 = (byte)((a&0x00fc)>>2);
            byte b1 = (byte)(((a&0x03)<<4)|((b&0x00f0)>>4));
            byte c1 = (byte)(second<<2);
            text[charIndex++] = encodeTable[a1];
            text[charIndex++] = encodeTable[b1];
            text[charIndex++] = encodeTable[c1];
            text[charIndex] = '=';
        }
        return new String(text);
    }

    private static boolean isValidBase64Char(char c)
    {
        // The range check keeps chars at or above 0x80 from indexing past the 128-entry table.
        return c< 0x80 && decodeTable[c] != -1;
    }

    private static int stripWhitespace(char data[])
    {
        // Moves each kept char to the front of the same array and returns how many were kept;
        // characters after that count are left as they were.
        if (data == null)
            return 0;
        int k = 0;
        for (char c : data) {
            if (!isWhitespace(c))
                data[k++] = c;
        }
        return k;
    }

    private static boolean isPadding(char c)
    {
        return c=='=';
    }

    private static boolean isWhitespace(char c)
    {
        return c==' ' || c=='\r' || c=='\n' || c=='\t';
    }
}
