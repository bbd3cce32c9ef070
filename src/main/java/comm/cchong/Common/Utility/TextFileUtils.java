/*
 * Writes a string to a file as UTF-8, creating any missing parent directories and replacing any
 * existing content.
 */
package comm.cchong.Common.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextFileUtils {
    public static void saveStringToFile(File f, String s) throws IOException {
        File dir = f.getParentFile();
        if (dir != null) dir.mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        try {
            out.write(s.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
