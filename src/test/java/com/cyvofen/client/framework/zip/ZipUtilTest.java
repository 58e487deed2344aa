/*
 * Exercises ZipUtil on a small archive built in a JUnit temporary folder. The tests cover unzip
 * with a cancel flag, the static unzipTo, and a round trip through zipFiles with a non-ASCII
 * folder name. makeZip writes directory entries ahead of a nested file and a top-level file, so
 * both nested paths and directory entries are covered.
 */
package com.cyvofen.client.framework.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvofen.client.framework.util.FlagHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File makeZip() throws Exception {
        File zip = tmp.newFile("pack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            // Names ending in "/" are directory entries with no data. putNextEntry closes the
            // entry before it, so no closeEntry calls are needed.
            out.putNextEntry(new ZipEntry("words/"));
            out.putNextEntry(new ZipEntry("words/audio/"));
            out.putNextEntry(new ZipEntry("words/audio/a.mp3"));
            out.write("abc".getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("index.txt"));
            out.write("1".getBytes("UTF-8"));
        } finally {
            // close finishes the last entry and writes the archive's central directory; without
            // it, the file could not be read back.
            out.close();
        }
        return zip;
    }

    @Test
    public void unzipWritesNestedEntriesAndDeletesArchive() throws Exception {
        File zip = makeZip();
        File target = new File(tmp.getRoot(), "out");

        // With a FlagHolder left as constructed, unzip runs to the end, as the assertions on the
        // written files and the removed archive show.
        String path = new ZipUtil().unzip(zip, target, new FlagHolder());

        assertEquals(target.getAbsolutePath(), path);
        InputStream in = new FileInputStream(new File(target, "words/audio/a.mp3"));
        try {
            assertArrayEquals("abc".getBytes("UTF-8"), in.readAllBytes());
        } finally {
            in.close();
        }
        assertTrue(new File(target, "index.txt").isFile());
        // A completed unzip removes the archive it read.
        assertFalse(zip.exists());
    }

    @Test
    public void canceledUnzipStopsAndKeepsArchive() throws Exception {
        File zip = makeZip();
        File target = new File(tmp.getRoot(), "out");
        FlagHolder cancel = new FlagHolder();
        // The flag is set before the call, so unzip meets the cancel at once. The target path
        // still comes back, but index.txt is never written and the archive is kept.
        cancel.enabled = true;

        String path = new ZipUtil().unzip(zip, target, cancel);

        assertEquals(target.getAbsolutePath(), path);
        assertFalse(new File(target, "index.txt").exists());
        assertTrue(zip.exists());
    }

    @Test
    public void unzipToMakesDirectoryEntriesFolders() throws Exception {
        File target = new File(tmp.getRoot(), "to");

        ZipUtil.unzipTo(makeZip(), target.getPath());

        assertTrue(new File(target, "words/audio").isDirectory());
        assertTrue(new File(target, "words/audio/a.mp3").isFile());
    }

    @Test
    public void zippedNamesComeBackWhole() throws Exception {
        // The folder name is not ASCII, so the test fails if zipFiles and unzipTo disagree on how
        // entry names are encoded.
        File words = tmp.newFolder("单词");
        assertTrue(new File(words, "a.txt").createNewFile());
        File zip = new File(tmp.getRoot(), "packed.zip");
        File target = new File(tmp.getRoot(), "back");

        ZipUtil.zipFiles(Collections.singletonList(words), zip);
        ZipUtil.unzipTo(zip, target.getPath());

        assertTrue(new File(target, "单词/a.txt").isFile());
    }
}
