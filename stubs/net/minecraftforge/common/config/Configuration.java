// Stand-in for Forge's Configuration: reads and writes the plain-text config form
// ("general {" ... "}" blocks, "# comment" lines, entries such as I:"Name with spaces"=5).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    /** Category name to entry name to entry. */
    private final Map<String, Map<String, Entry>> categories = new LinkedHashMap<>();
    private boolean changed;

    private static class Entry {
        final char type;
        final String value;
        String comment;

        Entry(char type, String value, String comment) {
            this.type = type;
            this.value = value;
            this.comment = comment;
        }
    }

    /**
     * Unlike Forge, whose constructor loads the file at once, this stub only keeps the file, so
     * load must be called before any value is read.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() throws IOException {
        categories.clear();
        changed = false;
        if (!file.exists()) {
            return;
        }
        Map<String, Entry> category = null;
        for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            int equals = line.indexOf('=');
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (line.endsWith("{")) {
                category = category(line.substring(0, line.length() - 1).trim());
            } else if (line.equals("}")) {
                category = null;
            } else if (category != null && equals > 2 && line.charAt(1) == ':') {
                String name = line.substring(2, equals).trim().replace("\"", "");
                category.put(name, new Entry(line.charAt(0), line.substring(equals + 1).trim(), null));
            } else {
                throw new IOException("Cannot read line of " + file + ": " + raw);
            }
        }
    }

    /**
     * The entry's value held to min..max; a missing entry is added with the default and the comment,
     * and a value that is no number gives the default.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Entry entry = category(category).get(name);
        if (entry == null) {
            entry = new Entry('I', Integer.toString(defaultValue), comment);
            category(category).put(name, entry);
            changed = true;
        }
        // Forge adds the range and the default to the stored comment; this stub keeps the comment
        // exactly as given.
        entry.comment = comment;
        int value;
        try {
            value = Integer.parseInt(entry.value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, Entry>> category : categories.entrySet()) {
            lines.add("");
            lines.add(category.getKey() + " {");
            for (Map.Entry<String, Entry> entry : category.getValue().entrySet()) {
                Entry value = entry.getValue();
                if (!lines.get(lines.size() - 1).endsWith("{")) {
                    lines.add("");
                }
                if (value.comment != null) {
                    lines.add("    # " + value.comment);
                }
                lines.add("    " + value.type + ":\"" + entry.getKey() + "\"=" + value.value);
            }
            lines.add("}");
        }
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
            changed = false;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private Map<String, Entry> category(String name) {
        return categories.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }
}
