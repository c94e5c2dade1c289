/*
 * Tests RPConfig.loadConfig against the config file on disk. The first load writes the defaults. A
 * later load reads hand edits and writes them back unchanged. A blank file counts as absent, and a
 * malformed one throws. The file is deleted before and after each test, so every test begins as a
 * first start.
 */
package com.obvelix.reimaginingpotatoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RPConfigTest
{
	/**
	 * Built from the loader's config directory, the same path that loadConfig is given in every
	 * test.
	 */
	private final File file = new File(FabricLoader.getInstance().getConfigDir() + "/reimaginingpotatoes_config.json");

	@BeforeEach
	void removeFile() throws IOException
	{
		// Without this, a file left over from an earlier run would turn the first-start test into
		// a reload.
		Files.deleteIfExists(file.toPath());
	}

	/** The other test classes boot the mod in this JVM and read the same file: none is left behind. */
	@AfterEach
	void removeFileAfter() throws IOException
	{
		Files.deleteIfExists(file.toPath());
	}

	@Test
	void firstStartWritesDefaultsAndLaterStartKeepsEdits() throws IOException
	{
		// No file exists at this point, so this call takes the default path and creates the file.
		RPConfig first = RPConfig.loadConfig(file);
		assertTrue(first.changeBeacon);
		assertFalse(first.forceBonusChest);
		String written = Files.readString(file.toPath(), StandardCharsets.UTF_8);
		// The exact text, with one space after the colon, is what the edit below searches for.
		assertTrue(written.contains("\"Force bonus chest\": false"), written);

		// The edit works by plain text replacement, so a change to the writer's formatting makes
		// both replacements find nothing, and the asserts below then fail.
		Files.writeString(file.toPath(), written.replace("\"Force bonus chest\": false", "\"Force bonus chest\": true")
				.replace("\"Volume of sounds produced by Batato\": 1.0", "\"Volume of sounds produced by Batato\": 0.25"));
		RPConfig edited = RPConfig.loadConfig(file);
		assertTrue(edited.forceBonusChest);
		assertEquals(0.25F, edited.batatoSoundVolume);
		// Reloading rewrites the file, and the rewrite keeps the edited value rather than
		// resetting it to its default.
		assertTrue(Files.readString(file.toPath()).contains("\"Force bonus chest\": true"));
	}

	@Test
	void emptyFileGivesDefaults() throws IOException
	{
		// Whitespace only: it gets the defaults, and the file is rewritten with the defaults just
		// as if it were missing.
		Files.writeString(file.toPath(), "  \n");
		assertTrue(RPConfig.loadConfig(file).changeBeacon);
		assertTrue(Files.readString(file.toPath()).contains("\"Force bonus chest\": false"));
	}

	@Test
	void brokenFileFailsLoudly() throws IOException
	{
		// Truncated JSON with a key but no value. Loading throws rather than falling back to the
		// defaults.
		Files.writeString(file.toPath(), "{ \"Force bonus chest\": ");
		assertThrows(RuntimeException.class, () -> RPConfig.loadConfig(file));
	}
}
