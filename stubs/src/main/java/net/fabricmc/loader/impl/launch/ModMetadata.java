// Stand-in for Fabric Loader's reading of fabric.mod.json: the mod id, entrypoints and mixin configs.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ModMetadata {
	public final String id;
	private final JsonObject json;

	private ModMetadata(JsonObject json) {
		this.json = json;
		this.id = json.get("id").getAsString();
	}

	public static ModMetadata read() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			if (in == null) {
				throw new IllegalStateException("no fabric.mod.json on the class path");
			}
			return new ModMetadata(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The class names listed under entrypoints.<kind>, in their order. */
	public List<String> entrypoints(String kind) {
		List<String> names = new ArrayList<>();
		JsonObject entrypoints = json.getAsJsonObject("entrypoints");
		if (entrypoints != null && entrypoints.has(kind)) {
			for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
				names.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
			}
		}
		return names;
	}

	public List<String> mixinConfigs() {
		List<String> names = new ArrayList<>();
		if (json.has("mixins")) {
			for (JsonElement e : json.getAsJsonArray("mixins")) {
				// An object entry's environment is ignored, so every config is listed; Fabric
				// Loader skips configs whose environment doesn't match the running side.
				names.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
			}
		}
		return names;
	}
}
