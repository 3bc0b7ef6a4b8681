/* Stand-in for the PictureSelector 2.x class of this name (not served by any registry); members the app calls only. */
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * Clears the picker's cache of compressed/cropped copies. The stand-in gallery writes no such
     * files (its "copies" are the picked files themselves), so there is nothing to delete.
     */
    public static void deleteCacheDirFile(Context context) {
    }
}
