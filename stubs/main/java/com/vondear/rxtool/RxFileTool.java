// Stand-in for RxTool's RxFileTool (not served): file deletion.
package com.vondear.rxtool;

import java.io.File;

public class RxFileTool {

    // true when the file is gone afterwards.
    public static boolean deleteFile(File file) {
        return !file.exists() || file.delete();
    }
}
