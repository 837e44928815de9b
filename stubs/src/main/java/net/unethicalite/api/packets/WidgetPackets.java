// Stand-in for the Squire client's API (stubs/): clicks a widget; on a prayer widget that toggles the prayer.
package net.unethicalite.api.packets;

import gg.normetro.client.SceneClient;

import java.util.List;

import net.runelite.api.widgets.Widget;

public final class WidgetPackets
{
	private WidgetPackets()
	{
	}

	public static void widgetFirstOption(Widget widget)
	{
		SceneClient client = SceneClient.get();
		client.act("widget " + widget.getName() + ": first option");
		if (widget.getName().startsWith("PRAYER_"))
		{
			String prayer = widget.getName().substring("PRAYER_".length());
			List<String> active = client.list("prayers", ",");
			if (!active.remove(prayer))
			{
				active.add(prayer);
			}
			client.set("prayers", active);
		}
	}
}
