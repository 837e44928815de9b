// Stand-in for the Squire client's API (stubs/): an item in the inventory.
package net.runelite.api;

import gg.normetro.client.SceneClient;

import lombok.Getter;

@Getter
public class Item
{
	private final String name;
	private final int id;

	public Item(String name, int id)
	{
		this.name = name;
		this.id = id;
	}

	public void interact(String action)
	{
		SceneClient.get().act("item " + name + ": " + action);
	}

	// as the scene writes it
	@Override
	public String toString()
	{
		return name + ":" + id;
	}
}
