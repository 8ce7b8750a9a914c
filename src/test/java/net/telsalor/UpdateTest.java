/*
 * Checks the update check against a local HTTP API from UpdateApi, whose address reaches the
 * plugin through the booknews.update-url system property. It covers an up-to-date answer, an
 * outdated one shown on the console and, 40 ticks after joining, to booknews.admin holders only,
 * an unreachable or silent API that must neither stop enabling nor slow ticks, and check-update:
 * false, which makes no check.
 */
package net.telsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import updateapi.UpdateApi;

public class UpdateTest extends ServerTest {
    /**
     * The property's value before any test, put back after each test so the next one starts
     * unreachable.
     */
    private final String unreachable = System.getProperty("booknews.update-url");
    private HttpServer api;

    private void answer(String version) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        api = UpdateApi.start(0, Collections.singletonMap("61163", version));
        System.setProperty("booknews.update-url", "http://127.0.0.1:" + api.getAddress().getPort() + "/");
    }

    @After
    public void stopApi() {
        if (api != null) {
            api.stop(0);
        }
        // System.setProperty rejects a null value, so booknews.update-url must already be set when
        // the test class is created.
        System.setProperty("booknews.update-url", unreachable);
    }

    @Test
    public void upToDate() throws Exception {
        answer("1.0");
        assertTrue(console(start("v1_12_R1")).contains("BookNews is fully updated."));
    }

    @Test
    public void outdatedTellsTheConsoleAndAdminsOnly() throws Exception {
        answer("2.0");
        Server server = start("v1_12_R1");
        assertTrue(console(server).contains("Currently Version: 1.0"));
        assertTrue(console(server).contains("Lastest Version: 2.0"));
        Player admin = server.join("update-admin", "booknews.admin");
        Player plain = server.join("update-plain");
        // The admin notice is due at tick 40, so after 39 ticks the admin has nothing.
        server.tick(39);
        assertTrue(admin.messages.isEmpty());
        server.tick(1);
        // The notice may arrive on another thread, so this polls up to 100 times 50 ms, five
        // seconds in all, for four lines.
        for (int i = 0; i < 100 && admin.messages.size() < 4; i++) {
            Thread.sleep(50);
        }
        assertTrue(String.join("\n", admin.messages).contains("most updated version of BookNews (v2.0)!"));
        assertTrue(plain.messages.isEmpty());
    }

    @Test
    public void unreachableApiStillEnables() throws Exception {
        Server server = start("v1_8_R1");
        assertTrue(console(server).contains("Failed to check for an update on spigot."));
        Player player = server.join("update-unreachable");
        server.tick(20);
        assertEquals(1, player.booksRead.size());
    }

    @Test(timeout = 30000)
    public void silentApiHoldsUpNeitherStartNorTicks() throws Exception {
        // This socket accepts connections but never answers, so the check must give up on its own.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            System.setProperty("booknews.update-url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Server server = start("v1_12_R1");
            assertTrue(console(server).contains("Failed to check for an update on spigot."));
            server.join("update-silent-admin", "booknews.admin");
            long before = System.nanoTime();
            server.tick(40);
            // Forty ticks must take less than one second (1,000,000,000 ns), so no tick may wait
            // on the silent API.
            assertTrue(System.nanoTime() - before < 1000000000L);
        }
    }

    @Test
    public void switchedOffMakesNoCheck() throws Exception {
        answer("2.0");
        Server server = start("v1_12_R1", "check-update: true", "check-update: false");
        Player admin = server.join("update-off-admin", "booknews.admin");
        server.tick(40);
        // Half a second gives a check on another thread time to print, if one were made.
        Thread.sleep(500);
        // "Version" appears in both outdated console lines, so its absence means no check reported
        // anything.
        assertFalse(console(server).contains("Version"));
        assertTrue(admin.messages.isEmpty());
    }
}
