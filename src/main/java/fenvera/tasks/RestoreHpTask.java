/*
 * Turns on Rapid Heal while no overload can be drunk: in an instanced region, with overload()
 * nonzero, varbit 3955 at 0 and boosted Hitpoints under 51, run() clicks the Rapid Heal widget's
 * first option if that prayer is off, and returns true.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Restore HP", priority = 17, blocking = true)
public class RestoreHpTask extends Task
{
	private final SquireFenveRa zone;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public RestoreHpTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	// Below 51 Hitpoints no overload can be drunk: let them recover before lowering them again
	public boolean run()
	{
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		// An overload setting of 0 turns the task off; any nonzero value of varbit 3955 skips it
		// as well.
		if (this.config.overload() == 0 || Static.getClient().getVarbitValue(3955) != 0) {
			return false;
		}
		if (Skills.getBoostedLevel(Skill.HITPOINTS) >= 51) {
			return false;
		}
		final Widget w = Widgets.get(Prayer.RAPID_HEAL.getWidgetInfo());
		// True is returned even when the widget is null or the prayer is already on, so the task
		// reports acting each cycle until Hitpoints reach 51.
		if (w != null && !Prayers.isEnabled(Prayer.RAPID_HEAL)) {
			WidgetPackets.widgetFirstOption(w);
		}
		return true;
	}
}
