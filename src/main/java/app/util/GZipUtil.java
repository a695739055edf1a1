/*
 * Compresses and decompresses byte arrays in gzip format entirely in memory, using
 * GZIPOutputStream and GZIPInputStream over byte array streams. Both methods return null or empty
 * input as it is. Failures in the read or write step are logged through Logger2, and the local
 * closeQuietly also logs close errors, unlike CommonUtils.closeQuietly.
 */
package app.util;

import b3.Logger2;
import com.SigL360;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 类似zip压缩包的数据压缩工具。
 */
public class GZipUtil {
    private static final String TAG = "GZipUtil";

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            String msg = SigL360.d(15260) + t.getMessage();
            Logger2.warn(SigL360.d(15261), msg);
        }
    }

    /**
     * 数据解压。
     *
     * @param data 需要解压的数据。
     * @return 解压后的数据。
     * @throws IOException 解压异常错误异常。
     */
    public static byte[] decompress(byte[] data) throws IOException {
        if (data == null || data.length == 0) {
            return data;
        }

        // 创建字节数组输出流
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The GZIPInputStream constructor below reads the gzip header at once, so input without a
        // valid header throws IOException to the caller before the try, with no warning log.
        ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
        // 通过gzip解压缩类来创建解压缩输入流
        InputStream gzipIn = new GZIPInputStream(byteIn);
        // Reads 256 bytes at a time until read returns -1, so the whole decompressed result is
        // held in out.
        try {
            // 解压缩之后的字节
            byte[] tmpBuf = new byte[256];

            // 当前的长度
            int currentLength;

            // 通过gzip对象读取字节数据到out对象
            while ((currentLength = gzipIn.read(tmpBuf)) >= 0) {
                // 获取对象中的字节数据
                out.write(tmpBuf, 0, currentLength);
            }

            // out对象以一个byte数组的形式返回
            return out.toByteArray();
        } catch (Throwable t) {
            String msg = SigL360.d(15262) + t.getMessage();
            Logger2.warn(SigL360.d(15261), msg);
            // IOException is rethrown after logging; any other Throwable falls through to the null
            // return below.
            if (t instanceof IOException) {
                throw (IOException) t;
            }
        } finally {
            closeQuietly(out);
            closeQuietly(byteIn);
            closeQuietly(gzipIn);
        }

        // Reached only when reading the compressed body failed with a non-IO error.
        return null;
    }

    /**
     * 对数据进行压缩
     *
     * @param data 需要压缩的数据。
     * @return 压缩结果数据。
     * @throws IOException 压缩异常错误异常。
     */
    public static byte[] compress(byte[] data) throws IOException {
        // Empty input is not wrapped in a gzip header; the same array is returned.
        if (data == null || data.length == 0) {
            return data;
        }

        // 创建字节数组输出流
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 通过gzip压缩类来创建字节数组压缩流
        OutputStream gzip = new GZIPOutputStream(out);
        try {
            // 往缓冲区填充要压缩的数据，并压缩
            gzip.write(data);
            // Closing the gzip stream finishes deflation and writes the trailer into out, and
            // reading out before this would give incomplete data. The second close in finally then
            // has no further effect.
            gzip.close();
            // 以一个byte数组的形式返回已压缩的字节集。
            return out.toByteArray();
        } catch (Throwable t) {
            String msg = SigL360.d(15263) + t.getMessage();
            Logger2.warn(SigL360.d(15261), msg);
        } finally {
            closeQuietly(out);
            closeQuietly(gzip);
        }

        // Unlike decompress, a failure inside the try, including IOException, gives null instead
        // of being thrown.
        return null;
    }
}
