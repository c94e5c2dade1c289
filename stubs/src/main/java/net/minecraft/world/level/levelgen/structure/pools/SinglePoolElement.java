// Stands in for Minecraft's SinglePoolElement: a pool entry that places one template through a processor list.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Only holds its template, processors and liquid setting, while Minecraft's element can also load,
 * size and place that template.
 */
public class SinglePoolElement extends StructurePoolElement {
	protected final Either<ResourceLocation, StructureTemplate> template;
	protected final Holder<StructureProcessorList> processors;
	protected final Optional<LiquidSettings> overrideLiquidSettings;

	public SinglePoolElement(Either<ResourceLocation, StructureTemplate> template, Holder<StructureProcessorList> processors, StructureTemplatePool.Projection projection, Optional<LiquidSettings> overrideLiquidSettings) {
		super(projection);
		this.template = template;
		this.processors = processors;
		this.overrideLiquidSettings = overrideLiquidSettings;
	}

	public Either<ResourceLocation, StructureTemplate> getTemplate() {
		return template;
	}

	public Holder<StructureProcessorList> getProcessors() {
		return processors;
	}
}
