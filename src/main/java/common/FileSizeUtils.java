/*
 * File-system helpers for creating and deleting paths, measuring files and directory trees, and
 * formatting byte counts. folderSize and deleteRecursive walk directories by recursing over
 * listFiles, and formatSize turns the resulting counts into readable text.
 */
package common;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtils {

    /**
     * Returns true only when this call created the directory; an empty path, an existing directory
     * or a failed mkdirs all give false.
     */
    public static boolean createDirs(String path) {
        boolean ok = false;

        if (!CommonUtils.isEmpty(path)) {
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                try {
                    ok = dirFile.mkdirs();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return ok;
    }

    public static boolean exists2(String path) {
        if (CommonUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * Reports true whenever the file existed, whether or not the delete succeeded.
     */
    public static boolean deleteFile(String path) {
        boolean ok = false;

        File file = new File(path);
        if (file.exists()) {
            file.delete();
            ok = true;
        }

        return ok;
    }

    public static long fileLength(String path) {
        if (path == null) {
            return 0;
        }

        // File.length also gives 0 for a missing path, so 0 does not tell an empty file from an
        // absent one.
        return new File(path).length();
    }

    public static long folderSize(File path) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or unreadable path; the resulting
            // exception is caught and the total counted so far is returned.
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + folderSize(files[i]);
                } else {
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(long size) {
        String retValue = "0B";

        // "#.00" always prints two decimals, e.g. 512 gives "512.00B", 1536 gives "1.50KB" and
        // 1536000 gives "1.46MB"; only exactly 0 prints "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            retValue = "0B";
        } else if (size < 1024) {
            retValue = df.format((double) size) + "B";
        } else if (size < 1048576) {
            retValue = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            retValue = df.format((double) size / 1048576) + "MB";
        } else {
            retValue = df.format((double) size / 1073741824) + "GB";
        }
        return retValue;
    }

    /**
     * 递归删除文件或目录
     *
     * @param file        要删除的文件
     * @param delSelfFlag true：如果是一个目录，删除子目录文件、并删除该目录
     */
    public static void deleteRecursive(File file, boolean delSelfFlag) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    // Children are always removed along with their own subdirectories; delSelfFlag
                    // only decides whether the top-level directory itself is kept.
                    deleteRecursive(files[i], true);
                }
                if (delSelfFlag) {
                    file.delete();
                }
            } else {
                file.delete();
            }
        }
    }
}
