/*
 * FilenameFilter that accepts a file only when its name starts with the given prefix; the
 * directory argument is ignored.
 */
package com.zennomex.cleanmaster;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // The match is case-sensitive, so with prefix "log", "log1.txt" passes and "Log1.txt" does
        // not.
        return name.startsWith(this.prefix);
    }
}
