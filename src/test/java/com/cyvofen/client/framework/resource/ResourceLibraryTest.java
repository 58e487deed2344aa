/*
 * Checks that ResourceLibrary.putFile moves a file into the library folder and drops older entries
 * once a limit is passed. The library is built on a temporary folder with the arguments 1024 and
 * 1, opened, given two files in turn, read back through getFile and then closed.
 */
package com.cyvofen.client.framework.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void putMovesFileInAndEvictsOlderOnesOverTheLimit() throws Exception {
        ResourceLibrary library = new ResourceLibrary(new File(tmp.getRoot(), "lib").getPath(), 1024, 1);
        // open has to succeed before any file is put in or fetched.
        assertTrue(library.open(true));
        File first = tmp.newFile("w1_raw");
        File second = tmp.newFile("w2_raw");
        OutputStream out = new FileOutputStream(second);
        try {
            out.write("poster".getBytes("UTF-8"));
        } finally {
            out.close();
        }

        assertTrue(library.putFile("w1_raw", first, true));
        // Adding the second entry pushes out the first, empty one, as the checks below show.
        assertTrue(library.putFile("w2_raw", second, true));

        // The source file is gone after putFile with true, so it was moved rather than copied.
        assertFalse(second.exists());
        InputStream in = new FileInputStream(library.getFile("w2_raw"));
        try {
            assertEquals("poster", new String(in.readAllBytes(), "UTF-8"));
        } finally {
            in.close();
        }
        // getFile still returns a File for the dropped key, but nothing exists at that path.
        assertFalse(library.getFile("w1_raw").exists());
        library.close();
    }
}
