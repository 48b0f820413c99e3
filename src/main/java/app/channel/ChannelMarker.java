/*
 * Stores a small JSON channel descriptor in the trailing comment bytes of an APK and reads it
 * back. The channel and platform codes live in static fields set through the setters, so they must
 * be set before buildChannelJson runs, or its fixed fallback values are used.
 * embedChannelIfMissing reads the current trailing comment with readComment and calls
 * appendChannelComment only when that comment is empty or unreadable. The two byte-order helpers
 * convert the two-byte little-endian length fields written and read at the end of the file.
 */
package app.channel;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

/**
 * Reads and writes the channel JSON stored in the ZIP comment of an APK.
 */
public class ChannelMarker {

    /**
     * Shared by every caller in the process; while it is empty, buildChannelJson uses its default
     * platform value.
     */
    private static String platformCode = "";
    private static String channelId = "";

    /**
     * Returns true when the APK already has a comment or the channel comment was appended.
     */
    public static boolean embedChannelIfMissing(File apkFile) {
        String existing = readComment(apkFile);
        // readComment returns null on an I/O error, which also counts as empty here, so an
        // unreadable file still goes on to the append attempt.
        if (TextUtils.isEmpty(existing)) {
            return appendChannelComment(apkFile, buildChannelJson());
        }
        return true;
    }

    /**
     * Builds the JSON payload embedded into the APK comment area.
     */
    public static String buildChannelJson() {
        String tgid = channelId;
        String pf = platformCode;
        // Each empty field is replaced by its fixed default; for example, channel id abc with no
        // platform code gives a tgid of abc, the default pf and version 1.
        return "{\"tgid\":\"" + (TextUtils.isEmpty(tgid) ? "ea0000001" : tgid)
                + "\",\"pf\":\"" + (TextUtils.isEmpty(pf) ? "277sy" : pf)
                + "\",\"version\":\"1\"}";
    }

    public static void setPlatformCode(String pf) {
        platformCode = pf;
    }

    public static void setChannelId(String id) {
        channelId = id;
    }

    public static void reportChannel(String channel) {
    }

    /**
     * Example: (short) 26 yields {0x1A, 0x00}, low byte first; flip does not change the backing
     * array that array() returns.
     */
    private static byte[] toLittleEndianBytes(short i) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort(i);
        ((Buffer) bb).flip();
        return bb.array();
    }

    /**
     * Rebuilds a short from two bytes, lower byte first, so {0x1A, 0x00} gives 26.
     */
    private static short readLittleEndianShort(byte[] b, int offset) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.put(b[offset]);
        bb.put(b[offset + 1]);
        return bb.getShort(0);
    }

    public static String readComment(File apkFile) {
        try (RandomAccessFile raf2 = new RandomAccessFile(apkFile, "r")) {
            long fileSize = raf2.length();
            byte[] b = new byte[2];
            // Takes the final two bytes as the comment length and the comment as the bytes just
            // before them; a length of 26 means reading the 26 bytes that start 28 bytes before
            // the end of the file.
            raf2.seek(fileSize - 2);
            raf2.readFully(b);
            short commentLength = readLittleEndianShort(b, 0);

            byte[] comment = new byte[commentLength];
            raf2.seek(fileSize - 2 - commentLength);
            raf2.readFully(comment);
            String readComment = new String(comment, "utf-8");
            return readComment;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean appendChannelComment(File apkFile, String comment) {
        ZipFile zipFile = null;
        ByteArrayOutputStream bao = null;
        RandomAccessFile raf2 = null;
        try {
            zipFile = new ZipFile(apkFile);
            // ZipFile.getComment returns null when the archive has no comment, and only that case
            // writes anything; an existing comment leaves the file untouched and still reports
            // success.
            String c = zipFile.getComment();
            if (c == null) {
                // Builds the payload as the comment bytes followed by their length as a
                // little-endian short, so a 26-byte comment gives a 28-byte payload.
                byte[] commentBytes = comment.getBytes();
                bao = new ByteArrayOutputStream();
                bao.write(commentBytes);
                short s = (short) (commentBytes.length);
                byte[] byteLittleEndian = toLittleEndianBytes(s);
                bao.write(byteLittleEndian);
                byte[] eocd = bao.toByteArray();

                raf2 = new RandomAccessFile(apkFile, "rw");
                long fileLength = apkFile.length();
                // Overwrites the final two bytes with the payload length, then writes the payload
                // after them, so the file grows by the payload size and ends with the comment
                // length that readComment looks for.
                raf2.seek(fileLength - 2);
                raf2.write(toLittleEndianBytes((short) (eocd.length)));
                raf2.write(eocd);
                return true;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure, including a file that ZipFile cannot open as an archive, returns
            // false.
            return false;
        } finally {
            // Resources opened so far are closed on every path, including both early returns.
            try {
                if (zipFile != null)
                    zipFile.close();
                if (bao != null)
                    bao.close();
                if (raf2 != null)
                    raf2.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
