package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;

/**
 * Stand-in server's start: runs the version given (v1_13_R2 by default) in the current folder,
 * ticks 20 times a second and reads console lines: join NAME [PERMISSION ...],
 * as NAME COMMAND [ARGS ...], stop (or the end of input), or a console command.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Server server = Server.start(args.length > 0 ? args[0] : "v1_13_R2", new File("."));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread input = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            lines.add("stop");
        });
        input.setDaemon(true);
        input.start();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                String[] words = line.trim().split("\\s+", 3);
                if (words[0].equals("stop")) {
                    server.stop();
                    return;
                } else if (words[0].equals("join") && words.length > 1) {
                    String[] all = line.trim().split("\\s+");
                    server.join(all[1], Arrays.copyOfRange(all, 2, all.length));
                } else if (words[0].equals("as") && words.length > 2 && server.getPlayer(words[1]) != null) {
                    server.dispatch(server.getPlayer(words[1]), words[2]);
                } else if (!words[0].isEmpty()) {
                    server.dispatch(server.getConsoleSender(), line);
                }
            }
            server.tick(1);
            Thread.sleep(50);
        }
    }
}
