/*
 * Holds the mod's user-tunable options, which are per-mob sound volumes and several feature
 * toggles, and moves them to and from a pretty-printed UTF-8 JSON file through one shared Gson
 * instance. loadConfig reads the file when it exists, otherwise starts from a fresh instance, and
 * then always writes the result back through saveConfig. After every load, the file on disk
 * therefore matches the current set of fields.
 */
package com.obvelix.reimaginingpotatoes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class RPConfig
{
    /**
     * Reused for both reading and writing; pretty printing keeps the saved file readable and
     * editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Each SerializedName string is the literal JSON key, so changing one makes an existing file's
     * value for that option go unread and fall back to the default.
     */
    @SerializedName("Volume of sounds produced by Toxifn")
    public float toxifinSoundVolume = 1.0F;
    @SerializedName("Volume of sounds produced by Plague Whale")
    public float plaguewhaleSoundVolume = 1.0F;
    @SerializedName("Volume of sounds produced by Potato Zombie")
    public float potatoZombieSoundVolume = 1.0F;
    @SerializedName("Volume of sounds produced by Batato")
    public float batatoSoundVolume = 1.0F;
    @SerializedName("Volume of sounds produced by Mega Spud")
    public float megaspudSoundVolume = 1.0F;
    @SerializedName("Force bonus chest")
    public boolean forceBonusChest = false;
    @SerializedName("Beacon Screen changes (Changing the texture and placement of items in the lighthouse menu)")
    public boolean changeBeacon = true;
    @SerializedName("The chance for Ancient Debris to drop in the Potato dimension.\nThis block frequently generates in this dimension, which may cause imbalance.")
    public boolean ancientDebrisDropChance = true;

    /**
     * A missing path, a non-file such as a directory, or an empty file yields defaults. Read or
     * parse I/O errors are rethrown unchecked rather than silently replaced with defaults.
     */
    public static RPConfig loadConfig(File config)
    {
        RPConfig conf;
        if (!config.exists() || !config.isFile()) {
            conf = new RPConfig();
        } else
        {
            try (FileInputStream fis = new FileInputStream(config);
                 InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
                 BufferedReader reader = new BufferedReader(isr)) {
                // Gson builds the object through the no-argument constructor, so keys absent from
                // the file keep the initial values declared on the fields.
                conf = GSON.fromJson(reader, RPConfig.class);
                if (conf == null) {
                    conf = new RPConfig();
                }
            }
            catch (IOException e)
            {
                throw new RuntimeException("Failed to load config", e);
            }
        }

        // The config is written back even after a successful read, which creates the file on first
        // run and adds any keys an older file lacks.
        conf.saveConfig(config);
        return conf;
    }

    public void saveConfig(File config)
    {
        // Opening the stream truncates any existing file before Gson writes the whole object.
        try (FileOutputStream fos = new FileOutputStream(config);
             Writer writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        }
        catch (IOException e)
        {
            throw new RuntimeException("Failed to save config", e);
        }
    }
}
