/*
 * Encodes bytes as standard Base64 into a byte array, optionally inserting the two-byte CRLF
 * separator after every 76 output characters. Both encode and encodeDefault call encodeBytes
 * without line breaks.
 */
package app.crypto;

public class Base64Encoder {

    final static byte[] lineSeparator = "\r\n".getBytes();

    private static byte[] decodeTable = new byte[0xff];

    private static byte[] encodeTable = new byte[0x40];

    static {
        int i;
        int j;
        for (i = 0; i < 0xff; i++) {
            decodeTable[i] = -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        for (i = 0; i <= 25; i++)
            encodeTable[i] = (byte) ('A' + i);
        for (i = 26, j = 0; i <= 51; i++, j++)
            encodeTable[i] = (byte) ('a' + j);
        for (i = 52, j = 0; i <= 61; i++, j++)
            encodeTable[i] = (byte) ('0' + j);
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static byte[] encode(byte[] bytes) {
        return encodeBytes(bytes, false);
    }

    public static byte[] encodeDefault(byte[] bytes) {
        return encodeBytes(bytes, false);
    }

    /**
     * A null array throws NullPointerException at bytes.length; an empty array gives an empty
     * result even with lineBreaks set.
     */
    public static byte[] encodeBytes(byte[] bytes, boolean lineBreaks) {
        int size = bytes.length *8;

        int lead = size%24;
        int size_in_bytes = size/24;

        int i,j;
        if (lead!=0)
            i = (size_in_bytes+1)*4;
        else i = size_in_bytes*4;

        // One separator is counted per started 76-character line; for example, 3 input bytes give
        // i = 4, one separator and a 6-byte array.
        int separatorNumber = 0;
        if (lineBreaks) {
            if (lineSeparator.length == 0)
                separatorNumber = 0;
            else separatorNumber = (int) Math.ceil((float) i / 76.0f);

            i += separatorNumber*lineSeparator.length;
        }

        byte[] out = new byte[i];

        int q = 0;
        int k = 0;
        int line = 76;
        byte second,third;
        for (i = 0 ; i < size_in_bytes ; i++){
            second =(byte)(bytes[3*i+1]&0x0f);
            third = (byte)(bytes[3*i+2]&0x3f);
            j= (bytes[3*i]&0x03);
            out[k++]= encodeTable[(bytes[3*i]&0x00fc)>>2];
            out[k++]=encodeTable[(j<<4)|((bytes[3*i+1]&0x00f0)>>4)];
            out[k++]=encodeTable[(second<<2)|((bytes[3*i+2]&0x00c0)>>6)];
            out[k++]= encodeTable[third];
            if (lineBreaks) {
                // line marks where the next separator goes (76, then 154, 232 and so on), because
                // each break shifts later output by two bytes; since 76 is a multiple of four, k
                // lands on it exactly.
                if (k==line){
                    System.arraycopy(lineSeparator,0,out,k,lineSeparator.length);
                    q++;
                    line+=(lineSeparator.length+76);
                    k+=lineSeparator.length;
                }
            }
        }
        // i now counts the whole groups read, so i*3 indexes the first leftover byte.
        i*=3;
        if (lead==8) {
            second = (byte)(bytes[i]&0x03);
            out[k++]= encodeTable[(bytes[i]&0x00fc)>>2];
            out[k++]=encodeTable[(second<<4)];
            out[k++]='=';
            out[k]='=';
        } else if (lead==16) {
            second = (byte)(bytes[i+1]&0x0f);
            j= (bytes[i]&0x03);
            third = (byte)(bytes[i+1]&0x00f0);
            out[k++]= encodeTable[(bytes[i]&0x00fc)>>2];
            out[k++]=encodeTable[(j<<4)|((third&0x00f0)>>4)];
            out[k++]= encodeTable[(second<<2)];
            out[k]='=';
        }
        // When the last line is shorter than 76 characters the loop wrote no separator for it, so
        // the counted one fills the last two bytes; for 3 input bytes the output is four
        // characters followed by CR LF.
        if (lineBreaks && q<separatorNumber)
            System.arraycopy(lineSeparator,0,out,out.length-lineSeparator.length,lineSeparator.length);
        return out;
    }
}
