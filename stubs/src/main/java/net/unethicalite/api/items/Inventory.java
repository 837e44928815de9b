// Stand-in for the Squire client's API (stubs/): the scene's inventory, 28 slots.
package net.unethicalite.api.items;

import gg.normetro.client.SceneClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;

public final class Inventory
{
	private Inventory()
	{
	}

	public static List<Item> getAll(Predicate<Item> filter)
	{
		List<Item> items = new ArrayList<>();
		for (String[] entry : SceneClient.get().entries("inventory"))
		{
			items.add(new Item(entry[0], Integer.parseInt(entry[1].trim())));
		}
		return items.stream().filter(filter).collect(Collectors.toList());
	}

	public static List<Item> getAll(String... names)
	{
		return getAll(item -> Arrays.asList(names).contains(item.getName()));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return getAll(filter).stream().findFirst().orElse(null);
	}

	public static Item getFirst(String... names)
	{
		return getAll(names).stream().findFirst().orElse(null);
	}

	public static int getFreeSlots()
	{
		return 28 - getAll(item -> true).size();
	}

	public static void doActions(Predicate<Item> filter, String action)
	{
		getAll(filter).forEach(item -> item.interact(action));
	}
}
