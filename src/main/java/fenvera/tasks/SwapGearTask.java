package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Gear;

@TaskDesc(name = "Swapping Gear", priority = Integer.MAX_VALUE)
public class SwapGearTask extends Task
{
	private final SquireFenveRa zone;
	private final SquireFenveRaConfig config;
	private final Client client;
	private final EquipmentIdProvider gearPreset;

	@Inject
	public SwapGearTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client, final EquipmentIdProvider gearPreset) {
		this.zone = zone;
		this.config = config;
		this.client = client;
		this.gearPreset = gearPreset;
	}

	public boolean run() {
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		if (this.zone.isActive()) {
			return Gear.swapTo(this.gearPreset.getSpecGearIds());
		}
		return Gear.swapTo(this.zone.getItemIds());
	}
}
