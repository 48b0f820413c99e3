/*
 * Stores a channel tag as JSON text in an APK's ZIP archive comment and reads it back.
 * getZipCommentsInfo builds the JSON from the tgid and pf values set through the static setters,
 * and uses fixed defaults when they are empty. writeApk appends the text plus its own 2-byte
 * little-endian length after the end-of-central-directory record, and it sets the record's
 * comment-length field to cover both. readApk reverses this: it reads the trailing 2 bytes as a
 * length, then reads the text just before them. checkInstallApk writes a tag only when reading
 * finds none, and nioTransferCopy is a separate file-copy helper.
 */
package com.sy277.app.core.tool.zip;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.zip.ZipFile;

/**
 * 操作 Apk 的zip注释段, 主要用做渠道标识 (tgid 与 pf)
 */
public class ApkZipTools {

    /**
     * 统计渠道信息,渠道标识{ "tgid": "pgidValue", "pf": "pfValue", "version": "1" }
     */
    private static String ZIP_COMMENTS_INFO = "";

    /**
     * TGID and PLATFORM are static state shared by every caller, so set them before calling
     * getZipCommentsInfo or checkInstallApk, or the defaults are written.
     */
    private static String TGID = "";
    public static void setTGID(String tgid){
        TGID = tgid;
    }

    private static String PLATFORM = "";

    public static void setPLATFORM(String platform) {
        PLATFORM = platform;
    }

    public static String getZipCommentsInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        //tgid
        String pgidValue = TextUtils.isEmpty(TGID)?"ea0000001":TGID;
        //平台
        String pfValue = TextUtils.isEmpty(PLATFORM) ?"277sy":PLATFORM;

        // With neither setter called, the result is
        // {"tgid":"ea0000001","pf":"277sy","version":"1"}.
        stringBuilder.append("{").append("\"tgid\":\"").append(pgidValue)
                .append("\",\"pf\":\"").append(pfValue)
                .append("\",\"version\":\"1\"").append("}");

        return stringBuilder.toString();

    }

    /**
     * 统计渠道信息,渠道标识{
     * "tgid": "pgidValue",
     * "pf": "pfValue",
     * "version": "1"
     * }
     */
    public static void setZipCommentsInfo(String zipCommentsInfo){
        ZIP_COMMENTS_INFO = zipCommentsInfo;
    }

    /** 通过NIO 的 transferTo() 复制文件 */
    public static void nioTransferCopy(File source, File target) {
        FileChannel in = null;
        FileChannel out = null;
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            File outfile = target.getParentFile();
            if (!outfile.exists()) {
                outfile.mkdirs();
            }
            inStream = new FileInputStream(source);
            outStream = new FileOutputStream(target);
            in = inStream.getChannel();
            out = outStream.getChannel();
            // FileOutputStream truncates the target first, and the copy starts at offset 0 of the
            // source.
            in.transferTo(0, in.size(), out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            // Each resource is closed in its own call, so a failure while closing one does not
            // stop the others from closing.
            close(inStream);
            close(in);
            close(outStream);
            close(out);
        }
    }

    /**
     * Accepts null and logs an IOException instead of rethrowing it, so finally blocks can call it
     * without checks.
     */
    private static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从apk包中获取zip注释信息
     */
    public static String readComments(Context mContext) {
        // A null context gives an empty string, but readApk can still return null on an I/O
        // failure, so callers must handle both.
        if(mContext == null){
            return "";
        }

        // getPackageCodePath points at the running app's own APK, so the tag is read from the
        // installed package.
        String packagePath = getPackagePath(mContext);
        File appSourceFile = new File(packagePath);
        String comments = readApk(appSourceFile);

        return comments;
    }

    private static String getPackagePath(Context mContext) {
        String apkPath = null;
        if (mContext != null) {
            apkPath = mContext.getPackageCodePath();
        }
        return apkPath;
    }

    /**
     * Expects the layout that writeApk produces. For an APK with no comment, the last two bytes
     * are the zero comment-length field, so the result is an empty string. On an I/O failure the
     * result is null.
     */
    public static String readApk(File file) {

        // 读取apk文件
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {

            // 获取apk包的长度
            long fileLength = randomAccessFile.length();

            byte[] lenByte = new byte[2];

            // 跳到文件末尾的2个字节之前, 用来读取注释的长度
            long commentLenStart = fileLength - 2;
            randomAccessFile.seek(commentLenStart);
            randomAccessFile.readFully(lenByte);

            // 转换2个byte为1个short数值
            short comLen = stream2Short(lenByte, 0);
            // For example, trailing bytes 28 00 give comLen 40, and the 40 bytes before them are
            // decoded as UTF-8.
            byte[] comByte = new byte[comLen];

            // 移动指针,达到注释内容
            randomAccessFile.seek(commentLenStart - comLen);
            randomAccessFile.readFully(comByte);
            String comment = new String(comByte, "utf-8");
            return comment;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * A null or empty read result means untagged and triggers a write. Any non-empty text counts
     * as already tagged and returns true without writing.
     */
    public static boolean checkInstallApk(File file) {
        String result = readApk(file);
        if(TextUtils.isEmpty(result)){
            return writeApk(file, getZipCommentsInfo());
        }else{
            return true;
        }
    }

    /**
     * Writes only if ZipFile reports no comment. Otherwise it returns true and leaves the file
     * unchanged. Any IOException returns false.
     */
    public static boolean writeApk(File file, String comment) {
        ZipFile zipFile = null;

        ByteArrayOutputStream baos = null;

        RandomAccessFile randomAccessFile = null;

        try {
            zipFile = new ZipFile(file);

            // 获取文件的注释内容
            String commentStr = zipFile.getComment();
            if (commentStr == null) {
                byte[] comBytes = comment.getBytes();

                baos = new ByteArrayOutputStream();
                baos.write(comBytes);
                // 把文件注释的长度写入流
                byte[] commentLenByte = short2Stream((short) (comBytes.length));
                baos.write(commentLenByte);

                // 获取整个注释区域的内容
                byte[] bytes = baos.toByteArray();

                randomAccessFile = new RandomAccessFile(file, "rw");
                // 移动指针到文件末尾注释长度之前的位置写入comments
                randomAccessFile.seek(file.length() - 2);
                // For example, a 40-byte comment makes a 42-byte block (the text plus 28 00), so
                // the field becomes 42 and the file stays a valid ZIP.
                byte[] lenBytes = short2Stream((short) (bytes.length));
                randomAccessFile.write(lenBytes);
                randomAccessFile.write(bytes);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }

                if (baos != null) {
                    baos.close();
                }

                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return false;

    }

    // 把2个字节的byte流转换为short
    private static short stream2Short(byte[] data, int off) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        // ZIP length fields are little-endian, and both helpers use this byte order to match them.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.put(data[off]);
        bb.put(data[off + 1]);
        return bb.getShort(0);
    }

    // 把short转换为2个字节的byte流
    private static byte[] short2Stream(short s) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort(s);
        ((Buffer) bb).flip();
        // array() returns the whole 2-byte backing array whatever the buffer position is, so flip
        // does not change the result.
        byte[] bytes = bb.array();
        return bytes;
    }
}
