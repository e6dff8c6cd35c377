// Stand-in for FFmpegKit: configuration. The stand-in does not render text, so it only keeps the font directories.
package com.arthenica.ffmpegkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FFmpegKitConfig {
    private static final List<String> fontDirectories = new ArrayList<>();

    private FFmpegKitConfig() {
    }

    public static void setFontDirectoryList(Context context, List<String> fontDirectoryList, Map<String, String> fontNameMapping) {
        fontDirectories.clear();
        fontDirectories.addAll(fontDirectoryList);
    }
}
