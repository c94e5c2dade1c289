/*
 * Sends a floating sub-grid of blocks from server to client and rebuilds it there as a GridCarrier
 * entity. encode and the FriendlyByteBuf constructor must write and read the same fields in the
 * same order: id, uuid, position, the block grid, direction and biome key. The grid is sent as a
 * palette of distinct states followed by packed palette indices. onMessage runs on the client,
 * builds the entity from the decoded fields and hands it to the client level.
 */
package com.obvelix.reimaginingpotatoes.common.network;

import com.obvelix.reimaginingpotatoes.common.block.floatater.GridCarrier;
import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGridBlocks;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;

import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.SimpleBitStorage;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public class FloataterPacket {
    private final int id;
    private final UUID uuid;
    private final double x;
    private final double y;
    private final double z;
    private final SubGridBlocks blocks;
    private final Direction direction;

    private Holder<Biome> biome = null;

    public FloataterPacket(int id, UUID uuid, double x, double y, double z, SubGridBlocks blocks,
                           Holder<Biome> biome, Direction direction) {
        this.id = id;
        this.uuid = uuid;
        this.x = x;
        this.y = y;
        this.z = z;
        this.blocks = blocks;
        this.biome = biome;
        this.direction = direction;
    }

    /**
     * Decoding runs on the client, because the biome key can only be turned back into a holder
     * through the current client level's registries.
     */
    public FloataterPacket(FriendlyByteBuf buf) {
        id = buf.readInt();
        uuid = buf.m_130259_();
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        blocks = getSubGridBlocks(buf);
        direction = Direction.m_122402_(buf.m_130277_());
        ResourceLocation biomeRL = buf.m_130281_();

        assert Minecraft.m_91087_().f_91073_ != null;
        // If the key is missing from the client's biome registry, whatever this lookup returns is
        // stored as is and later passed to the grid.
        biome = Minecraft.m_91087_().f_91073_.m_9598_().m_175515_(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, biomeRL));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.m_130077_(uuid);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        writeSubGridBlocks(buf, blocks);
        buf.m_130070_(direction.m_122433_());
        // The biome holder must carry a registry key, since the key's location is what gets sent;
        // a holder without a key makes orElseThrow throw here.
        buf.m_130085_(biome.m_203543_().orElseThrow().m_135782_());
    }

    /**
     * Layout: three sizes, the palette as numeric state ids, the packed index data, then the
     * tickable positions, which is exactly what getSubGridBlocks reads.
     */
    private void writeSubGridBlocks(FriendlyByteBuf buf, SubGridBlocks blocks) {
        buf.m_130130_(blocks.sizeX);
        buf.m_130130_(blocks.sizeY);
        buf.m_130130_(blocks.sizeZ);

        // builds a palette of the distinct states, then packs each block as a palette index
        Reference2IntOpenHashMap<BlockState> stateIndices = new Reference2IntOpenHashMap<>();
        List<BlockState> palette = new ArrayList<>();
        // -1 marks an absent key, so putIfAbsent returning -1 means the state was new and receives
        // the next palette slot.
        stateIndices.defaultReturnValue(-1);

        // For states [A, B, A] the palette becomes [A, B] and the map gives A=0, B=1, so the
        // packed entries are 0, 1, 0.
        for (BlockState state : blocks.blockStates) {
            int paletteIndex = palette.size();
            int existingIndex = stateIndices.putIfAbsent(state, paletteIndex);
            if (existingIndex == -1) {
                palette.add(state);
            }
        }

        buf.m_236828_(palette, (buffer, state) -> buffer.m_130130_(Block.m_49956_(state)));
        // The width per packed entry depends only on the palette size and is at least one, so a
        // palette of one state still gets valid storage.
        int arrayLength = Math.max(1, Mth.m_14163_(palette.size()));
        SimpleBitStorage bitStorage = new SimpleBitStorage(arrayLength, blocks.sizeX * blocks.sizeY * blocks.sizeZ);
        int index = 0;

        for (BlockState blockState : blocks.blockStates) {
            // Entries are filled in blockStates order, so that array is assumed to hold exactly
            // sizeX*sizeY*sizeZ states.
            bitStorage.m_13524_(index++, stateIndices.getInt(blockState));
        }

        buf.m_130091_(bitStorage.m_13513_());
        buf.m_236828_(blocks.tickables, FriendlyByteBuf::m_130064_);
    }

    private SubGridBlocks getSubGridBlocks(FriendlyByteBuf buf) {
        int sizeX = buf.m_130242_();
        int sizeY = buf.m_130242_();
        int sizeZ = buf.m_130242_();

        // Sizes come from the network, so they are checked before they are used to size anything.
        if (sizeX < 0 || sizeY < 0 || sizeZ < 0) {
            throw new IllegalArgumentException("Invalid sub grid size: " + sizeX + "x" + sizeY + "x" + sizeZ);
        }
        // The product is taken in long so it cannot wrap around; for example 2000x2000x1000 gives
        // 4,000,000,000, which is above Integer.MAX_VALUE and is rejected.
        long volume = (long) sizeX * sizeY * sizeZ;
        if (volume > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Sub grid too large: " + sizeX + "x" + sizeY + "x" + sizeZ);
        }

        List<BlockState> palette = buf.m_236845_(buffer -> Block.m_49803_(buffer.m_130242_()));
        int arrayLength = Math.max(1, Mth.m_14163_(palette.size()));
        // the storage checks that the packed data matches the volume before anything is allocated for it
        SimpleBitStorage bitStorage = new SimpleBitStorage(arrayLength, (int) volume, buf.m_178381_());
        var blockStates = new BlockState[(int) volume];

        for (int i = 0; i < blockStates.length; i++) {
            int paletteIndex = bitStorage.m_13514_(i);
            // A packed entry can hold values past the end of the palette, so each one is checked
            // before it is used as a list index.
            if (paletteIndex < 0 || paletteIndex >= palette.size()) {
                throw new IllegalArgumentException("Invalid palette index: " + paletteIndex);
            }
            blockStates[i] = palette.get(paletteIndex);
        }

        List<BlockPos> tickables = buf.m_236845_(FriendlyByteBuf::m_130135_);
        return new SubGridBlocks(blockStates, tickables, sizeX, sizeY, sizeZ);
    }

    public void onMessage(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();

        // The work is queued onto the main game thread so the client level is not changed from the
        // network thread.
        context.enqueueWork(new Runnable() {
            @Override
            public void run() {
                Player player = Minecraft.m_91087_().f_91074_;
                ClientLevel level = Minecraft.m_91087_().f_91073_;
                // With no player or level there is nothing to add the entity to, so the packet is
                // dropped.
                if (player == null || level == null) {
                    return;
                }
                GridCarrier gridCarrier = new GridCarrier(EntityRegistry.GRID_CARRIER.get(), level);
                gridCarrier.m_217006_(x, y, z);
                gridCarrier.m_6027_(x, y, z);
                gridCarrier.m_20234_(id);
                gridCarrier.m_20084_(uuid);
                gridCarrier.grid.setBlocks(blocks);
                gridCarrier.setDirection(direction);
                gridCarrier.grid().setBiome(biome);

                // The entity is registered in the client level under the same id that was set on
                // it above.
                level.m_104627_(id, gridCarrier);
            }
        });
        // This is marked handled right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
