// Stands in for Minecraft's Villager: a trader with villager data (type and profession).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements VillagerDataHolder {
	private VillagerData villagerData;

	public Villager(EntityType<? extends Villager> type, Level level, VillagerType villagerType) {
		super(type, level);
		this.villagerData = new VillagerData(villagerType, VillagerProfession.NONE);
	}

	@Override
	public VillagerData getVillagerData() {
		return villagerData;
	}

	public void setVillagerData(VillagerData villagerData) {
		this.villagerData = villagerData;
	}
}
