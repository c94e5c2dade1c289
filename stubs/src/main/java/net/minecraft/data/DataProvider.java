// Stands in for Minecraft's DataProvider: one kind of generated data files, written as JSON.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	/**
	 * Unlike Minecraft, this writes synchronously and keeps the JSON's key order instead of
	 * sorting the keys.
	 */
	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
		byte[] data = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8);
		try {
			output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
			return CompletableFuture.completedFuture(null);
		} catch (IOException e) {
			return CompletableFuture.failedFuture(e);
		}
	}
}
