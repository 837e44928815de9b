// Stand-in for the Squire client's API (stubs/): the scene's active prayers.
package net.unethicalite.api.widgets;

import gg.normetro.client.SceneClient;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Prayer;

public final class Prayers
{
	private Prayers()
	{
	}

	public static boolean isEnabled(Prayer prayer)
	{
		return SceneClient.get().list("prayers", ",").contains(prayer.name());
	}

	public static boolean anyActive()
	{
		return !SceneClient.get().list("prayers", ",").isEmpty();
	}

	public static void disableAll()
	{
		SceneClient.get().set("prayers", "");
		SceneClient.get().act("prayers off");
	}

	// turns these prayers on and off around each tick, so they count as active
	public static void flick(List<Prayer> prayers, boolean perfect)
	{
		List<String> names = prayers.stream().map(Prayer::name).sorted().collect(Collectors.toList());
		SceneClient.get().set("prayers", names);
		SceneClient.get().act("prayers flick [" + String.join(", ", names) + "] perfect=" + perfect);
	}
}
