package net.telsalor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a temporary folder, with the plugin's config.yml edited where a
 * test asks for it.
 */
public abstract class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** edits: pairs of a text of the jar's config.yml and the text that takes its place */
    protected Server start(String version, String... edits) throws Exception {
        return start(folder.newFolder(), version, edits);
    }

    protected Server start(File dir, String version, String... edits) throws Exception {
        if (edits.length > 0) {
            String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
            for (int i = 0; i < edits.length; i += 2) {
                config = config.replace(edits[i], edits[i + 1]);
            }
            write(new File(dir, "plugins/BookNews/config.yml"), config);
        }
        return Server.start(version, dir);
    }

    protected static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    protected static String console(Server server) {
        return String.join("\n", server.getConsoleSender().messages);
    }
}
