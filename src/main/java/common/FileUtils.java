/*
 * Creates a single directory level and builds a File for a name inside it; the file itself is not
 * created on disk.
 */
package common;

import java.io.File;

public class FileUtils {

    public static void createDir(String dir) {
        try {
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File createFile(String path, String fileName) {
        File result = null;
        createDir(path);
        try {
            // Path and name are joined with no separator, so path must end with one.
            result = new File(path + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
