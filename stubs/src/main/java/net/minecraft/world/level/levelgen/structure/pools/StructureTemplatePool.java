// Stands in for Minecraft's StructureTemplatePool: weighted pieces a jigsaw picks from, and the pool to fall back on.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;
import java.util.function.Function;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;

public class StructureTemplatePool {
	private final List<Pair<StructurePoolElement, Integer>> rawTemplates;
	private final ObjectArrayList<StructurePoolElement> templates;
	private final Holder<StructureTemplatePool> fallback;

	/** Each element is held as many times as its weight, so a uniform pick is a weighted one. */
	public StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> elements, StructureTemplatePool.Projection projection) {
		this.rawTemplates = Lists.newArrayList();
		this.templates = new ObjectArrayList<>();
		for (Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer> pair : elements) {
			StructurePoolElement element = pair.getFirst().apply(projection);
			rawTemplates.add(Pair.of(element, pair.getSecond()));
			for (int i = 0; i < pair.getSecond(); i++) {
				templates.add(element);
			}
		}
		this.fallback = fallback;
	}

	/** Each element once, with its weight, as a pool's file lists them. */
	public List<Pair<StructurePoolElement, Integer>> getRawTemplates() {
		return rawTemplates;
	}

	public Holder<StructureTemplatePool> getFallback() {
		return fallback;
	}

	public StructurePoolElement getRandomTemplate(RandomSource random) {
		return templates.get(random.nextInt(templates.size()));
	}

	public int size() {
		return templates.size();
	}

	public enum Projection {
		TERRAIN_MATCHING,
		RIGID
	}
}
