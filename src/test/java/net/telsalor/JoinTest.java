/*
 * Checks the join book on every supported server version: it opens exactly 20 ticks after the
 * join, with the player's name filled in, plays the configured sound and leaves the held item in
 * place. The other tests edit config.yml before start to turn the book or its sound off, or to
 * name an unknown sound, and check that a player who joins again does not get the book a second
 * time.
 */
package net.telsalor;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class JoinTest extends ServerTest {
    @Test
    public void eachVersionOpensTheBookAfterTheDelayAndGivesTheHeldItemBack() throws Exception {
        for (String version : asList("v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1", "v1_13_R1", "v1_13_R2")) {
            Server server = start(version);
            String name = "walker-" + version;
            Player player = server.join(name);
            ItemStack held = new ItemStack(Material.STONE);
            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), held);
            // After 19 ticks nothing may have opened, and the 20th tick must open it.
            server.tick(19);
            assertTrue(version, player.booksRead.isEmpty());
            server.tick(1);
            // The joining name fills the welcome line, and each page arrives with its colour codes
            // already converted.
            assertEquals(version, singletonList(asList("\u00a76Welcome, \u00a7b" + name + "\u00a76!", "\u00a72Here is the news of the server.")), player.booksRead);
            assertEquals(version, singletonList(Sound.ENTITY_PLAYER_LEVELUP), player.sounds);
            // assertSame: the very ItemStack put in the held slot must be held again after the
            // book closes.
            assertSame(version, held, player.getItemInHand());
        }
    }

    @Test
    public void theBookOpensOncePerPlayer() throws Exception {
        Server server = start("v1_13_R2");
        server.join("once-reader");
        server.tick(20);
        // The same name joins again after its book opened, and must not see it again.
        Player again = server.join("once-reader");
        Player other = server.join("once-other");
        // Forty ticks is twice the join delay, ample for either book to open.
        server.tick(40);
        assertTrue(again.booksRead.isEmpty());
        assertEquals(1, other.booksRead.size());
    }

    @Test
    public void enableBookFalseShowsNothing() throws Exception {
        // Each pair of edits replaces every occurrence of the first text with the second in the
        // jar's config.yml before start.
        Server server = start("v1_12_R1", "EnableBook: true", "EnableBook: false");
        Player player = server.join("disabled-book");
        server.tick(40);
        assertTrue(player.booksRead.isEmpty());
        assertTrue(player.sounds.isEmpty());
    }

    @Test
    public void soundOffOpensTheBookSilently() throws Exception {
        // Replaces every indented "enable: true" line; the test expects only the sound to go
        // silent.
        Server server = start("v1_8_R3", "  enable: true", "  enable: false");
        Player player = server.join("silent-book");
        server.tick(20);
        assertEquals(1, player.booksRead.size());
        assertTrue(player.sounds.isEmpty());
    }

    @Test
    public void aBadSoundNameIsReportedAndTheBookStillOpens() throws Exception {
        // Written in lower case in the file, the name is reported in capitals, and the failure
        // must not stop the book.
        Server server = start("v1_10_R1", "ENTITY_PLAYER_LEVELUP", "no_such_sound");
        Player player = server.join("bad-sound");
        server.tick(20);
        assertTrue(console(server).contains("NO_SUCH_SOUND is not a valid sound!"));
        assertEquals(1, player.booksRead.size());
    }
}
