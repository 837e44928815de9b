package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Prayer Flicking", priority = Integer.MAX_VALUE)
public class PrayerFlickTask extends Task
{
	private final SquireFenveRa zone;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public PrayerFlickTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	private boolean clickPrayers(final HashSet<Prayer> set, final boolean clickAll) {
		boolean anyDisabled = false;
		for (final Prayer prayer : set) {
			if (!Prayers.isEnabled(prayer) && !clickAll) {
				if (!Prayers.isEnabled(prayer)) {
					anyDisabled = true;
				}
			}
			else {
				final Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (widget == null) {
					continue;
				}
				WidgetPackets.widgetFirstOption(widget);
			}
		}
		return anyDisabled;
	}

	public boolean run()
	{
		if (!this.config.usePrayer()) {
			return false;
		}
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		if (this.zone.getPrayers().isEmpty() && Prayers.anyActive()) {
			Prayers.disableAll();
			return true;
		}
		if (this.config.offensivePrayer() != null) {
			this.zone.getPrayers().add(this.config.offensivePrayer().getPrayer());
		}
		if (this.config.protectFromMelee()) {
			this.zone.getPrayers().add(Prayer.PROTECT_FROM_MELEE);
		}
		Prayers.flick(new ArrayList<>(this.zone.getPrayers()), this.config.perfectFlick());
		return true;
	}
}
