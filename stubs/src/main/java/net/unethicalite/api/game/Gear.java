// Stand-in for the Squire client's API (stubs/): wears gear from the inventory.
package net.unethicalite.api.game;

import gg.normetro.client.SceneClient;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

public final class Gear
{
	private Gear()
	{
	}

	// wears each of these items that is in the inventory and not worn; true when it equipped something
	public static boolean swapTo(int[] ids)
	{
		SceneClient client = SceneClient.get();
		boolean equipped = false;
		for (int id : ids)
		{
			List<Item> inventory = Inventory.getAll(item -> true);
			List<Integer> worn = Arrays.stream(client.ids("equipment")).boxed().collect(Collectors.toList());
			Item item = inventory.stream().filter(i -> i.getId() == id).findFirst().orElse(null);
			if (item == null || worn.contains(id))
			{
				continue;
			}
			inventory.remove(item);
			worn.add(id);
			client.set("inventory", inventory);
			client.set("equipment", worn);
			client.act("wear " + id);
			equipped = true;
		}
		return equipped;
	}
}
