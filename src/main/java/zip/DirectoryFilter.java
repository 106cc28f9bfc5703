/*
 * Accepts only directories; ZipUtils uses it to find subfolders to recurse into.
 */
package zip;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
