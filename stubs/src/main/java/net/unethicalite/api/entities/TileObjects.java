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
		return SceneClient.get().nearest("objects", TileObject::new, filter);
	}

	public static TileObject getNearest(String... names)
	{
		List<String> wanted = Arrays.asList(names);
		return getNearest(object -> wanted.contains(object.getName()));
	}
}
