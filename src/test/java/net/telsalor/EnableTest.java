/*
 * Checks the enable and disable messages, the jar's config.yml written out unchanged, and that
 * both commands are registered. An unsupported server version must leave the plugin disabled, with
 * no book or sound on join.
 */
package net.telsalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class EnableTest extends ServerTest {
    @Test
    public void enablesWritesDefaultsAndAnswersBothCommands() throws Exception {
        File dir = folder.newFolder();
        Server server = start(dir, "v1_12_R1");
        assertTrue(console(server).contains("BookNews v1.0 has been enabled."));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
                Files.readAllBytes(new File(dir, "plugins/BookNews/config.yml").toPath()));

        server.dispatch(server.getConsoleSender(), "booknews");
        assertTrue(console(server).contains("/booknews reload: reload the config."));
        server.dispatch(server.getConsoleSender(), "news");
        // Only the absence of "Unknown command" is checked, which shows that news is registered
        // whatever it replies.
        assertFalse(console(server).contains("Unknown command"));

        server.stop();
        // endsWith requires the disable line to be the last console message.
        assertTrue(console(server).endsWith("BookNews v1.0 has been disabled."));
    }

    @Test
    public void unsupportedVersionDisablesThePlugin() throws Exception {
        Server server = start("v1_14_R1");
        assertTrue(console(server).contains("Your current version v1_14_R1 is not supported!"));
        assertFalse(server.getPluginManager().isPluginEnabled("BookNews"));
        Player player = server.join("unsupported-joiner");
        // Sixty ticks is three times the 20-tick join delay, so a book would have opened by now.
        server.tick(60);
        assertTrue(player.booksRead.isEmpty());
        assertTrue(player.sounds.isEmpty());
    }
}
