/*
 * Checks that LimitedFileOutputStream lets writes through up to 2 MiB and then throws
 * IllegalArgumentException with the message it was built with, and that reserve refuses a negative
 * count the same way.
 */
package com.cyvinix.one4widgets.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;

public class LimitedFileOutputStreamTest {

    @Test
    public void acceptsTwoMebibytesAndNothingMore() throws Exception {
        File file = File.createTempFile("limited", ".bin");
        file.deleteOnExit();
        try (LimitedFileOutputStream out = new LimitedFileOutputStream(new FileOutputStream(file), "File is too large")) {
            // 2,097,151 bytes, one short of the cap; the single byte after it reaches exactly
            // 2,097,152, which is still accepted.
            out.write(new byte[2 * 1024 * 1024 - 1], 0, 2 * 1024 * 1024 - 1);
            out.write(7);
            try {
                out.write(7);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("File is too large", e.getMessage());
            }
        }
        // The refused byte never reached the file.
        assertEquals(2 * 1024 * 1024, file.length());
    }

    @Test
    public void refusesNegativeCounts() throws Exception {
        File file = File.createTempFile("limited", ".bin");
        file.deleteOnExit();
        try (LimitedFileOutputStream out = new LimitedFileOutputStream(new FileOutputStream(file), "bad")) {
            // The stream is closed by the try-with-resources before the catch runs.
            out.reserve(-1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("bad", e.getMessage());
        }
    }
}
