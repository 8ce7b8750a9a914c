/*
 * Checks the plugin's two commands: booknews help for holders of booknews.admin, a permission
 * message for everyone else, reload picking up an edited config.yml, and booknews new or news
 * showing the book again to a player who has already read it. Each test starts its own server at
 * one version, joins players with chosen permissions, dispatches command lines and advances ticks,
 * then reads the messages and books each player received.
 */
package net.telsalor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandTest extends ServerTest {
    @Test
    public void booknewsHelpNeedsTheAdminPermission() throws Exception {
        Server server = start("v1_12_R1");
        Player admin = server.join("help-admin", "booknews.admin");
        Player plain = server.join("help-plain");
        server.dispatch(admin, "booknews");
        // The bare command answers with two help lines, each beginning with the BookNews prefix.
        assertEquals(2, admin.messages.size());
        for (String line : admin.messages) {
            assertTrue(line, line.startsWith("\u00a78[\u00a76BookNews\u00a78]\u00a7a /booknews "));
        }
        server.dispatch(admin, "booknews what");
        // An unknown argument sends the admin nothing new, so the count stays at two.
        assertEquals(2, admin.messages.size());
        for (String line : asList("booknews", "booknews reload", "booknews new")) {
            server.dispatch(plain, line);
        }
        // Each of the three lines gives the plain player exactly one permission message, the bare
        // command included.
        assertEquals(Collections.nCopies(3, "\u00a74You don't have permission to do this!"), plain.messages);
    }

    @Test
    public void reloadTakesTheChangedConfig() throws Exception {
        File dir = folder.newFolder();
        Server server = start(dir, "v1_9_R1");
        // The line is appended to the end of the file before the admin reloads, so the third page
        // (index 2 below) can only come from the reloaded config.
        Files.write(new File(dir, "plugins/BookNews/config.yml").toPath(), "  page3: '&cMore news'\n".getBytes(), StandardOpenOption.APPEND);
        Player admin = server.join("reload-admin", "booknews.admin");
        server.dispatch(admin, "booknews reload");
        assertEquals(asList("\u00a78[\u00a76BookNews\u00a78] Config has been reloaded."), admin.messages);
        // Twenty ticks is the join delay after which the book opens, as JoinTest shows.
        server.tick(20);
        assertEquals("\u00a7cMore news", admin.booksRead.get(0).get(2));
    }

    @Test
    public void newAndNewsShowTheBookAgain() throws Exception {
        Server server = start("v1_11_R1");
        server.join("again-reader");
        server.tick(20);
        server.dispatch(server.getConsoleSender(), "booknews new");
        assertTrue(console(server).contains("Made it to the lastest news!"));
        // rejoin joins the same name again and waits 20 ticks; one book proves that booknews new
        // let the player see it again.
        assertEquals(1, rejoin(server).booksRead.size());

        Player plain = server.join("news-plain");
        server.dispatch(plain, "news");
        assertTrue(plain.messages.isEmpty());
        // Without booknews.news, news sends no reply, and the reader, who saw the book again just
        // above, does not get it on the next join.
        assertTrue(rejoin(server).booksRead.isEmpty());

        server.dispatch(server.join("news-sender", "booknews.news"), "news");
        assertEquals(1, rejoin(server).booksRead.size());
    }

    /**
     * Returns the player object of the new join, so its booksRead holds only what this join
     * brought.
     */
    private static Player rejoin(Server server) throws Exception {
        Player player = server.join("again-reader");
        server.tick(20);
        return player;
    }
}
