// Stand-in for Minecraft 1.12.2's TextComponentTranslation: a language key and its arguments,
// read as text through the loaded language file (key=value lines, %s filled in order).
package net.minecraft.util.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextComponentTranslation {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** Adds the lines of a .lang file; blank lines and # comments are skipped. */
    public static void loadLanguage(InputStream lang) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            int equals = line.indexOf('=');
            if (!line.startsWith("#") && equals > 0) {
                LANGUAGE.put(line.substring(0, equals), line.substring(equals + 1));
            }
        }
    }

    /** The translated text; a key with no line reads as itself. */
    public String getText() {
        String format = LANGUAGE.get(key);
        return format == null ? key : String.format(format, args);
    }

    public String getKey() {
        return key;
    }
}
