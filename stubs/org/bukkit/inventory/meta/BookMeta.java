package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a written book's data: its pages.
 */
public class BookMeta implements ItemMeta {
    private final List<String> pages = new ArrayList<>();

    /**
     * Pages are kept with no cap on count or length, unlike CraftBukkit's book meta.
     */
    public void addPage(String... pages) {
        this.pages.addAll(Arrays.asList(pages));
    }

    public List<String> getPages() {
        return new ArrayList<>(pages);
    }
}
