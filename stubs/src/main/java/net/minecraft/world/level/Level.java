// Stands in for Minecraft's Level: block states by position and the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalLong;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

	private static final DimensionType OVERWORLD_TYPE = new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384, BlockTags.INFINIBURN_OVERWORLD, ResourceLocation.withDefaultNamespace("overworld"), 0.0F, new DimensionType.MonsterSettings(false, true, UniformInt.of(0, 7), 0));

	private static final Holder<Biome> NO_BIOME = Holder.direct(new Biome());

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create(0L);
	private final ResourceKey<Level> dimension;
	private DimensionType dimensionType = OVERWORLD_TYPE;
	private final WorldBorder worldBorder = new WorldBorder();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<Level.PlayedSound> playedSounds = new ArrayList<>();
	private final RecipeManager recipeManager = new RecipeManager();

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	protected Level(ResourceKey<Level> dimension, boolean isClientSide, DimensionType dimensionType) {
		this(dimension, isClientSide);
		this.dimensionType = dimensionType;
	}

	/** The level's type; an overworld-like one (y -64 to 319, coordinate scale 1) unless given. */
	@Override
	public DimensionType dimensionType() {
		return dimensionType;
	}

	public WorldBorder getWorldBorder() {
		return worldBorder;
	}

	/** Tells the neighbours of pos that its block changed; neighbour updates are not stood in. */
	public void blockUpdated(BlockPos pos, Block block) {
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
	}

	/** The server this level runs on; null on a client. */
	public MinecraftServer getServer() {
		return null;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockPos key = pos.immutable();
		if (state.is(Blocks.AIR)) {
			return blocks.remove(key) != null;
		}
		return blocks.put(key, state) != state;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	/** Breaks the block (into air); its loot-table drops are not stood in. False where there is air already. */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
		if (getBlockState(pos).isAir()) {
			return false;
		}
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	/** Whether the player may change the block: the stand-in has no spawn protection, so always. */
	public boolean mayInteract(Player player, BlockPos pos) {
		return true;
	}

	private final ProfilerFiller profiler = new ProfilerFiller() {
		@Override
		public void push(String name) {
		}

		@Override
		public void pop() {
		}
	};

	public ProfilerFiller getProfiler() {
		return profiler;
	}

	private final Map<BlockPos, Integer> brightness = new HashMap<>();
	private int seaLevel = 63;

	@Override
	public int getSeaLevel() {
		return seaLevel;
	}

	/** Dark (0) unless a light level was put at the position. */
	@Override
	public int getMaxLocalRawBrightness(BlockPos pos) {
		return brightness.getOrDefault(pos, 0);
	}

	/** Puts a light level at the position, as the light engine would from sky and light sources. */
	public void setBrightness(BlockPos pos, int light) {
		brightness.put(pos.immutable(), light);
	}

	private final PotionBrewing potionBrewing = new PotionBrewing();
	private DifficultyInstance difficulty = new DifficultyInstance(0.0F);

	public PotionBrewing potionBrewing() {
		return potionBrewing;
	}

	/** The same everywhere in the stand-in: the difficulty set on the level. */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return difficulty;
	}

	public void setDifficulty(DifficultyInstance difficulty) {
		this.difficulty = difficulty;
	}

	/** Plays a sound at the block's centre for everyone near it but the given player, whose own side plays it. */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new Level.PlayedSound(player, new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), sound, source, volume, pitch));
	}

	public void playSound(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new Level.PlayedSound(player, entity.position(), sound, source, volume, pitch));
	}

	/** The stand-in's record of the sounds played in this level, in order. */
	public List<Level.PlayedSound> getPlayedSounds() {
		return playedSounds;
	}

	/** The biome at a position: the one set there, else a biome with no id. */
	public Holder<Biome> getBiome(BlockPos pos) {
		return biomes.getOrDefault(pos.immutable(), NO_BIOME);
	}

	public void setBiome(BlockPos pos, Holder<Biome> biome) {
		biomes.put(pos.immutable(), biome);
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	/** The entity with the id in this level, or null. */
	public abstract Entity getEntity(int id);

	/** The entities in this level, in the order they were added. */
	public List<Entity> getAllEntities() {
		return entities;
	}

	private final DamageSources damageSources = new DamageSources();
	private final List<Level.HappenedGameEvent> gameEvents = new ArrayList<>();
	private final List<Level.AddedParticle> particles = new ArrayList<>();
	private boolean raining;

	public DamageSources damageSources() {
		return damageSources;
	}

	public void gameEvent(Entity entity, Holder<GameEvent> event, Vec3 position) {
		gameEvents.add(new Level.HappenedGameEvent(entity, event, position));
	}

	/** Shows a particle to this side's player: the stand-in records it. */
	public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(new Level.AddedParticle(options, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed), 1));
	}

	/** The stand-in's record of the particles added or sent in this level, in order. */
	public List<Level.AddedParticle> getParticles() {
		return particles;
	}

	/** Rain falls on the position while it rains and no block stands above it. */
	public boolean isRainingAt(BlockPos pos) {
		return raining && blocks.keySet().stream().noneMatch(other -> other.getX() == pos.getX() && other.getZ() == pos.getZ() && other.getY() > pos.getY());
	}

	/** A game event in the level: the entity that caused it, which and where. */
	public record HappenedGameEvent(Entity entity, Holder<GameEvent> event, Vec3 position) {
	}

	/** A particle in the level: its options, where, its speed (for sent particles, their spread) and how many. */
	public record AddedParticle(ParticleOptions options, Vec3 position, Vec3 speed, int count) {
	}

	/** A sound played in the level: who it was not sent to, where, what and how loud. */
	public record PlayedSound(Player except, Vec3 position, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
