/*
 * Drinks a super combat potion whenever Strength is not boosted in an instanced region; run()
 * returns true only after ordering the Drink option of the first item whose name starts with
 * "Super combat potion".
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Sip Potion", priority = 16, blocking = true)
public class SipPotionTask extends Task
{
	private final SquireFenveRa zone;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public SipPotionTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	public boolean run()
	{
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		// Equal levels count as unboosted: boosted 99 over base 99 drinks, boosted 100 skips, and
		// a level drained below base also drinks.
		if (Skills.getBoostedLevel(Skill.STRENGTH) > Skills.getLevel(Skill.STRENGTH)) {
			return false;
		}
		final Item potion = Inventory.getFirst(x -> x.getName().startsWith("Super combat potion"));
		if (potion == null) {
			return false;
		}
		potion.interact("Drink");
		return true;
	}
}
