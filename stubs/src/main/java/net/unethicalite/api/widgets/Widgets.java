// Stand-in for the Squire client's API (stubs/): the scene's visible widgets; prayer widgets always exist.
package net.unethicalite.api.widgets;

import gg.normetro.client.SceneClient;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public final class Widgets
{
	private Widgets()
	{
	}

	public static Widget get(int group, int child)
	{
		return find(group + "." + child, group << 16 | child);
	}

	public static Widget get(int group, int child, int grandchild)
	{
		return find(group + "." + child + "." + grandchild, group << 16 | child);
	}

	public static Widget get(WidgetInfo info)
	{
		// Never null, with the ordinal as its id, where the client can return null and uses packed
		// ids.
		return new Widget(info.name(), info.ordinal());
	}

	private static Widget find(String name, int id)
	{
		return SceneClient.get().list("widgets", ",").contains(name) ? new Widget(name, id) : null;
	}
}
