/*
 * Reads, writes and deletes files and directories, mostly under the app's files directory, and
 * logs through Logger2. Most methods turn failures into false, null or an empty string, while
 * readObject lets them propagate. writeBytes, saveText and writeText all lead into
 * writeBytesToFile, which uses createFile to make missing parents before it truncates and writes
 * the target; writeObject follows the same steps for Java serialization. trimDirectory and
 * deleteOldestFile prune a directory by last-modified time and remove entries with
 * deleteRecursively. getDirectoryPath and deleteOldestFile resolve names under Context.getFilesDir
 * through getFileInFilesDir.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import b3.Logger2;
import com.SigL360;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件工具类，提供文件的读写、删除和目录清理操作。
 */
public class FileUtils {
    /** 类名 */
    private static final String TAG = "FileUtils";

    /**
     * 新建 指定文件及其所有父目录。
     *
     * @param file  要新建的文件
     */
    public static void createFile(File file) {

        // Does nothing when the file already exists. The results of mkdirs and createNewFile are
        // ignored, so a failure only shows up when the caller later opens the file.
        if (file != null && !file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            // 无法创建的情况这里不处理。
            try {
                file.createNewFile();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 写入字节数组到指定路径的文件
     *
     * @param path 保存文件的绝对路径
     * @param data 字节数组数据源
     * @return true, 写入成功 false, 写入失败
     */
    public static boolean writeBytes(String path, byte[] data) {
        // Null or empty data returns false without touching the file, whereas writeText with null
        // text writes an empty file.
        if (data != null && data.length > 0) {
            return writeBytesToFile(path, data);
        }

        return false;
    }

    /**
     * 删除最早修改时间的文件
     *
     * @param context 上下文
     * @param path 删除路径的名字
     * @param keepCount 保留文件个数
     * @param file 需要操作的文件
     */
    private static void deleteOldestFile(Context context, String path, int keepCount, File file) {
        // A null file falls back to path resolved under the files directory; a null context there
        // gives null, which ends the call.
        if (file == null) {
            file = getFileInFilesDir(context, path);
        }

        if (file == null) {
            return;
        }

        if (file.exists() && file.isDirectory()) { // 判断文件是否存在
            File[] files = file.listFiles(); // 声明目录下所有的文件 files[];

            if (files != null && files.length > keepCount) {
                // 按修改时间倒序排序（最新修改的在前面）。
                Arrays.sort(files, new Comparator<File>() {
                    // Returns a negative value when f1 is newer, so the array is sorted newest
                    // first and its last element is the oldest.
                    public int compare(File f1, File f2) {
                        if (f1.lastModified() > f2.lastModified()) {
                            return -1;
                        }
                        if (f1.lastModified() < f2.lastModified()) {
                            return 1;
                        }
                        return 0;
                    }
                });

                // 删除最早修改的一个。
                File delFile = files[files.length - 1];
                // Removes one entry per call, and directories are removed recursively. With
                // keepCount 3 and 5 entries, the oldest is deleted and 4 remain.
                deleteRecursively(delFile);
            }
        }
    }

    /**
     * 以指定对象从文件反序列化数据。
     *
     * @param file 要反序列化的对象
     * @return 反序列化后的对象
     * @throws Exception 读取或反序列化失败时抛出
     */
    public static Object readObject(File file) throws Exception {
        ObjectInputStream inS = null;
        FileInputStream fIn = null;
        try {
            // A missing file or a directory gives null. Errors from opening or deserializing
            // propagate to the caller after both streams are closed.
            if (file != null && file.exists() && !file.isDirectory()) {
                fIn = new FileInputStream(file);
                inS = new ObjectInputStream(fIn);
                return inS.readObject();
            }
        } finally {
            // The ObjectInputStream is closed before the FileInputStream it wraps; closeQuietly
            // skips a null stream and ignores IOException.
            CommonUtils.closeQuietly(inS);
            CommonUtils.closeQuietly(fIn);
        }

        return null;
    }

    /**
     * 保存字符串到指定的存储路径
     *
     * @param savePath 保存文件的绝对路径
     * @param result 文件在线获取的字符串
     * @return 是否保存成功
     */
    public static boolean saveText(String savePath, String result) {
        // The whole text is logged before the write, and an empty result returns false without
        // creating the file.
        String str = SigL360.d(15247) + savePath + SigL360.d(15248) + result;
        Logger2.debug(SigL360.d(15249), str);
        if (!TextUtils.isEmpty(result)) {
            return writeText(savePath, result);
        }

        return false;
    }

    /**
     * 批量删除改路径下的子文件
     *
     * @param directoryPath 文件夹的存储路径
     * @param maxCount 文件夹中最多保存多少个文件
     */
    public static void trimDirectory(String directoryPath, int maxCount) {
        String tag = SigL360.d(15249);
        try {
            // 目录为空判断
            if (TextUtils.isEmpty(directoryPath)) {
                return;
            }
            // The path is not resolved against the files directory; it is used exactly as given.
            File rootDir = new File(directoryPath);
            // 目录不存在判断
            if (!rootDir.exists()) {
                return;
            }

            // 是文件不是目录
            if (rootDir.isFile()) {
                return;
            }

            // listFiles returns null on an I/O error, and that is handled together with the empty
            // case.
            File[] files = rootDir.listFiles();
            // 文件夹为空
            if (files == null || files.length == 0) {
                return;
            }
            String msg = SigL360.d(15250) + files.length;
            Logger2.debug(tag, msg);
            // 文件夹中的文件个数不超过条件
            if (files.length <= maxCount) {
                // With maxCount 5 and 7 entries, this check does not return, and the loop below
                // deletes the two oldest entries.
                return;
            }

            // Arrays.asList is backed by files, so sorting the list sorts the array in place.
            List<File> list = Arrays.asList(files);
            // 文件按照修改时间先后顺序进行排序
            Collections.sort(list, (lhs, rhs) -> {
                // Takes the sign of the long difference instead of casting it to int, which could
                // overflow; the resulting order is oldest first.
                long seconds = lhs.lastModified() - rhs.lastModified();
                if (seconds < 0) {
                    return -1;
                } else if (seconds > 0) {
                    return 1;
                }
                return 0;
            });
            //文件先进行排序后再进行删除
            for (int i = 0; i < list.size() - maxCount; i++) {
                // Indexes 0 to size - maxCount - 1 are the oldest entries, so maxCount 0 deletes
                // every entry.
                File deleteFile = list.get(i);
                if (deleteFile.exists()) {
                    Logger2.debug(tag, SigL360.d(15251) + deleteFile.getAbsolutePath());
                    deleteRecursively(deleteFile);
                }
            }

        } catch (Throwable t) {
        }
    }

    /**
     * 删除指定文件或文件夹
     *
     * @param fileOrDirectory 需要删除的文件或文件夹
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        // A null argument throws NullPointerException inside the try, which is logged and gives
        // false.
        try {
            // 文件是否存在，不存在则返回
            if (!fileOrDirectory.exists()) {
                return false;
            }

            if (fileOrDirectory.isFile()) {
                // 如果是文件，则直接删除文件并返回结果
                return fileOrDirectory.delete();
            } else {
                // 遍历目录下的所有文件或文件夹
                String files[] = fileOrDirectory.list();

                if (files != null) {
                    for (String temp : files) {
                        // 创建File对象

                        File fileDelete = new File(fileOrDirectory, temp);
                        // 如果为目录，则递归删除目录
                        if (fileDelete.isDirectory()) {
                            // Subdirectories recurse, and their return value is ignored.
                            deleteRecursively(fileDelete);
                        } else {
                            fileDelete.delete();
                        }
                    }
                }
            }

            // Child deletions are not checked, so if any child remains, this final delete fails
            // and the method returns false.
            return fileOrDirectory.delete();
        } catch (Exception e) {
            Logger2.error(SigL360.d(15249), SigL360.d(15252));
            return false;
        }
    }

    /**
     * 获取/data/data/包名/files/路径名/文件夹
     *
     * @param context 上下文
     * @param path 文件夹的名字
     * @return 文件夹路径，以分隔符结尾；失败时返回空字符串
     */
    public static String getDirectoryPath(Context context, String path) {
        // Starts empty, so a failure or a missing files directory returns an empty string.
        String filePath = "";
        try {
            File file = getFileInFilesDir(context, path);

            if (file != null) {
                // 文件存在，判断是否为文件夹，若是文件则删除
                if (file.isFile()) {
                    // A regular file with the wanted name is removed so that a directory can be
                    // created in its place.
                    file.delete();
                }

                if (!file.exists()) {
                    file.mkdirs();
                }

                // The path gets a trailing separator and is returned whether or not mkdirs
                // succeeded.
                filePath = file.getAbsolutePath() + File.separator;
            } else {
                Logger2.warn(SigL360.d(15249), path + SigL360.d(15253));
            }
        } catch (Throwable t) {
        }

        return filePath;
    }

    /**
     * 获取/data/data/包名/files/文件夹
     *
     * @param context 上下文
     * @param fileName 文件名
     * @return files目录下的文件；无法获取files目录时返回null
     */
    public static File getFileInFilesDir(Context context, String fileName) {
        if (context != null) {
            // Only builds the File object; nothing is created on disk.
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                return new File(filesDir, fileName);
            }
        }

        // Reached when the context or getFilesDir is null; the miss is logged and null is
        // returned.
        String msg = SigL360.d(15254) + fileName;
        Logger2.warn(SigL360.d(15249), msg);
        return null;
    }

    /**
     * 文件是否存在
     *
     * @param path 文件路径
     * @return 文件存在返回true
     */
    public static boolean fileExists(String path) {
        // A null or empty path counts as missing.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            return file.exists();
        } catch (Throwable t) {
            String msg = SigL360.d(15255) + t;
            Logger2.warn(SigL360.d(15249), msg);
        }

        return false;
    }

    /**
     * 根据路径写入文字。
     *
     * @param path 文件路径
     * @param text 要保存的文字
     * @return 保存成功true，保存失败false。
     */
    public static boolean writeText(String path, String text) {
        // Null text is passed on as null, and writeBytesToFile turns that into an empty, truncated
        // file. An unsupported charset name from SigL360.d(3) is caught and gives false.
        try {
            // For no null value, use empty.
            return writeBytesToFile(path, text == null ? null : text.getBytes(SigL360.d(3)));
        } catch (Exception t) {
            String msg = SigL360.d(15256) + t;
            Logger2.warn(SigL360.d(15249), msg);
        }
        return false;
    }

    /**
     * 写入数据到指定的文件中。
     *
     * @param path 指定存储文件的路径
     * @param data 写入的数据对象
     * @return 是否写入成功
     */
    private static boolean writeBytesToFile(String path, byte[] data) {
        //  没有路径不写入
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // Null data becomes a zero-length array, so the target is still created and truncated.
        if (data == null) {
            data = new byte[0];
        }

        FileOutputStream fs = null;
        try {
            File file = new File(path);
            createFile(file);
            // Without the append flag, FileOutputStream truncates existing content before the
            // write.
            fs = new FileOutputStream(file);
            fs.write(data);
            // true is returned before the finally block closes the stream, and a failure on close
            // is ignored.
            return true;
        } catch (Exception t) {
            Logger2.warn(SigL360.d(15249), SigL360.d(15257) + t + SigL360.d(15258) + path);
            return false;
        } finally {
            CommonUtils.closeQuietly(fs);
        }
    }

    /**
     * 以指定对象序列化数据到文件。
     *
     * @param file 要反序列化数据内容的对象.
     * @param o 要序列化的对象.
     * @return 序列化成功返回 true
     */
    public static boolean writeObject(File file, Object o) {
        String tag = SigL360.d(15249);
        // A null target or a directory is rejected with a log entry and false.
        if (file != null && !file.isDirectory()) {
            ObjectOutputStream os = null;
            FileOutputStream fOut = null;
            try {
                createFile(file);
                fOut = new FileOutputStream(file);
                // Constructing the ObjectOutputStream already writes the stream header to the
                // file.
                os = new ObjectOutputStream(fOut);
                os.writeObject(o);
                return true;
            } catch (Throwable t) {
                Logger2.warn(tag, SigL360.d(15257) + t + SigL360.d(15258) + file.getAbsolutePath());
            } finally {
                // The ObjectOutputStream is closed first, so its buffered bytes reach fOut before
                // the file stream closes.
                CommonUtils.closeQuietly(os);
                CommonUtils.closeQuietly(fOut);
            }

            return false;
        } else {
            Logger2.warn(tag, SigL360.d(15259));
        }
        return false;
    }
}
