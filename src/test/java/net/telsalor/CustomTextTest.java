/*
 * Checks CustomText.yml: a first start copies the jar's file into plugins/BookNews and new
 * reader().onRead() returns its word, while a file that is already there is kept byte for byte and
 * its own word is read.
 */
package net.telsalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

import CustomText.reader;

public class CustomTextTest extends ServerTest {
    @Test
    public void firstStartWritesTheFileAndReadsItsWord() throws Exception {
        File dir = folder.newFolder();
        Server server = start(dir, "v1_12_R1");
        assertTrue(console(server).contains("Creating a new CustomText.yml"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/CustomText.yml")),
                Files.readAllBytes(new File(dir, "plugins/BookNews/CustomText.yml").toPath()));
        assertEquals("News", new reader().onRead());
        server.dispatch(server.getConsoleSender(), "booknews");
        assertFalse(console(server).contains("CustomText.yml: "));
    }

    @Test
    public void anEditedFileIsKeptAndRead() throws Exception {
        File dir = folder.newFolder();
        File file = new File(dir, "plugins/BookNews/CustomText.yml");
        // Written before start, so the plugin finds an existing file and must leave it as it is.
        write(file, "CustomText:\n  word: Changed\n");
        Server server = start(dir, "v1_13_R1");
        assertFalse(console(server).contains("Creating a new CustomText.yml"));
        assertEquals("CustomText:\n  word: Changed\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals("Changed", new reader().onRead());
    }
}
