package com.cyvofen.client.framework.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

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
        assertTrue(library.open(true));
        File first = tmp.newFile("w1_raw");
        File second = tmp.newFile("w2_raw");
        Files.write(second.toPath(), "poster".getBytes("UTF-8"));

        assertTrue(library.putFile("w1_raw", first, true));
        assertTrue(library.putFile("w2_raw", second, true));

        assertFalse(second.exists());
        assertEquals("poster", new String(Files.readAllBytes(library.getFile("w2_raw").toPath()), "UTF-8"));
        assertFalse(library.getFile("w1_raw").exists());
        library.close();
    }
}
