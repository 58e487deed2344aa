package com.cyvofen.client.framework.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvofen.client.framework.util.FlagHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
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
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("words/"));
            out.putNextEntry(new ZipEntry("words/audio/"));
            out.putNextEntry(new ZipEntry("words/audio/a.mp3"));
            out.write("abc".getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("index.txt"));
            out.write("1".getBytes("UTF-8"));
        }
        return zip;
    }

    @Test
    public void unzipWritesNestedEntriesAndDeletesArchive() throws Exception {
        File zip = makeZip();
        File target = new File(tmp.getRoot(), "out");

        String path = new ZipUtil().unzip(zip, target, new FlagHolder());

        assertEquals(target.getAbsolutePath(), path);
        assertArrayEquals("abc".getBytes("UTF-8"), Files.readAllBytes(new File(target, "words/audio/a.mp3").toPath()));
        assertTrue(new File(target, "index.txt").isFile());
        assertFalse(zip.exists());
    }

    @Test
    public void canceledUnzipStopsAndKeepsArchive() throws Exception {
        File zip = makeZip();
        File target = new File(tmp.getRoot(), "out");
        FlagHolder cancel = new FlagHolder();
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
}
