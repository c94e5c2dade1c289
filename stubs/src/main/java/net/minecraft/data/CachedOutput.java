// Stands in for Minecraft's CachedOutput: where a data provider writes a file.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.common.hash.HashCode;

public interface CachedOutput {
	CachedOutput NO_CACHE = (path, data, hash) -> {
		Files.createDirectories(path.getParent());
		Files.write(path, data);
	};

	void writeIfNeeded(Path path, byte[] data, HashCode hash) throws IOException;
}
