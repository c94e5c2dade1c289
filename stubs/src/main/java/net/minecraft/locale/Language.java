// Stands in for Minecraft's Language: the en_us lines of every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class Language {
	private static final Language INSTANCE = new Language(load());

	private final Map<String, String> storage;

	private Language(Map<String, String> storage) {
		this.storage = storage;
	}

	public static Language getInstance() {
		return INSTANCE;
	}

	public boolean has(String key) {
		return storage.containsKey(key);
	}

	/** The line for the key, or the key itself when there is none. */
	public String getOrDefault(String key) {
		return storage.getOrDefault(key, key);
	}

	private static Map<String, String> load() {
		ClassLoader loader = Language.class.getClassLoader();
		List<String> files = new ArrayList<>();
		try {
			// Collects each namespace's en_us.json from folders and jars, where Minecraft's
			// default language reads only its own file.
			for (URL root : Collections.list(loader.getResources("assets"))) {
				if (root.getProtocol().equals("file")) {
					try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
						namespaces.forEach(namespace -> files.add("assets/" + namespace.getFileName() + "/lang/en_us.json"));
					}
				} else if (root.openConnection() instanceof JarURLConnection jar) {
					jar.getJarFile().stream().map(entry -> entry.getName()).filter(name -> name.matches("assets/[^/]+/lang/en_us\\.json")).forEach(files::add);
				}
			}
			Map<String, String> storage = new HashMap<>();
			for (String file : files) {
				for (URL url : Collections.list(loader.getResources(file))) {
					try (InputStream in = url.openStream()) {
						for (Map.Entry<String, JsonElement> line : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
							// Values stay as written, while Minecraft turns %d and %f placeholders
							// into %s on load.
							storage.put(line.getKey(), line.getValue().getAsString());
						}
					}
				}
			}
			return storage;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
