/*
 * Finds every quoted message.betterplayerrespawn key in the main sources and requires each one to
 * translate to text other than the key itself. It also pins the number of distinct keys at 12, so
 * adding or removing a message key means changing that number. Finally it checks one translation
 * with its short argument.
 */
package com.mellaza.betterplayerrespawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.util.text.TextComponentTranslation;
import org.junit.Test;

public class LangTest {
    @Test
    public void everyMessageKeyTheCodeSendsReadsAsText() throws IOException {
        // The host reads the mod's en_us.lang when it loads the mod.
        assertTrue(LoadedMod.CONFIG_DIR.isDirectory());
        Pattern key = Pattern.compile("\"(message\\.betterplayerrespawn\\.\\w+)\"");
        Set<String> keys = new HashSet<>();
        // The path is relative to the working directory, so the test must run from the project
        // root.
        try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
            for (Path source : (Iterable<Path>) sources.filter(Files::isRegularFile)::iterator) {
                Matcher matcher = key.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    keys.add(matcher.group(1));
                    // The argument 3 fills any placeholder; only whether the text differs from the
                    // key is checked.
                    assertNotEquals(matcher.group(1), new TextComponentTranslation(matcher.group(1), 3).getText());
                }
            }
        }
        assertEquals(12, keys.size());
        assertEquals("Respawns left at this point: 3",
                new TextComponentTranslation("message.betterplayerrespawn.respawnsLeftAfter", (short) 3).getText());
    }
}
