/*
 * Holds one shared set of lazily resolved File handles for the switch poster's raw, blur and bar
 * entries, all stored in PosterStorage under FILE_NAME. The getters resolve a handle only while it
 * is null, reload resolves all three again, and allFilesExist reloads before checking that each
 * file exists.
 */
package com.cyvofen.client.wordlock.poster;

import java.io.File;

public final class SwitchPosterFiles {
    private static final SwitchPosterFiles INSTANCE = new SwitchPosterFiles();

    public static final String FILE_NAME = "switch_poster.zpk";

    private File rawFile;

    private File blurFile;

    private File barFile;

    private SwitchPosterFiles() {}

    public static SwitchPosterFiles getInstance() {
        return INSTANCE;
    }

    /**
     * A null from getPosterFile is not kept, so the next call tries the lookup again.
     */
    public File getRawFile() {
        if (rawFile == null) {
            rawFile = PosterStorage.getPosterFile(FILE_NAME, PosterStorage.TYPE_RAW);
        }
        return rawFile;
    }

    public File getBlurFile() {
        if (blurFile == null) {
            blurFile = PosterStorage.getPosterFile(FILE_NAME, PosterStorage.TYPE_BLUR);
        }
        return blurFile;
    }

    public File getBarFile() {
        if (barFile == null) {
            barFile = PosterStorage.getPosterFile(FILE_NAME, PosterStorage.TYPE_BAR);
        }
        return barFile;
    }

    /**
     * Replaces all three handles, including any that were already resolved, with fresh lookups.
     */
    public void reload() {
        rawFile = PosterStorage.getPosterFile(FILE_NAME, PosterStorage.TYPE_RAW);
        blurFile = PosterStorage.getPosterFile(FILE_NAME, PosterStorage.TYPE_BLUR);
        barFile = PosterStorage.getPosterFile(FILE_NAME, PosterStorage.TYPE_BAR);
    }

    /**
     * Reloads first, so the result reflects the library as it is now rather than handles resolved
     * earlier; a null handle counts as absent.
     */
    public boolean allFilesExist() {
        this.reload();
        return (rawFile != null && rawFile.exists())
                && (blurFile != null && blurFile.exists())
                && (barFile != null && barFile.exists());
    }
}
