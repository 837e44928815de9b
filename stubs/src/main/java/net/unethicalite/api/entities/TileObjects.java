// Stand-in for the Squire client's API (stubs/): the scene's objects, nearest first.
package net.unethicalite.api.entities;

import gg.normetro.client.SceneClient;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.TileObject;

public final class TileObjects
{
	private TileObjects()
	{
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		for (String[] entry : SceneClient.get().entries("objects"))
		{
			TileObject object = new TileObject(entry[0], Arrays.asList(entry[1].split("\\|")));
			if (filter.test(object))
			{
				return object;
			}
		}
		return null;
	}

	public static TileObject getNearest(String... names)
	{
		List<String> wanted = Arrays.asList(names);
		return getNearest(object -> wanted.contains(object.getName()));
	}
}
