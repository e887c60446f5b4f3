// Stand-in for Minecraft's text, translated from assets/<namespace>/lang/en_us.json like the game.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String text;
    private final Object[] args;

    // args is null for literal text, else text is a translation key.
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }

    public String getString() {
        if (args == null) return text;
        // Reads only the lang file named by the key's first segment, while Minecraft searches
        // every loaded lang file.
        String namespace = text.substring(0, Math.max(text.indexOf('.'), 0));
        return String.format(LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(text, text), args);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
