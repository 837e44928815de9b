// Stand-in for the Squire client's API (stubs/): an object of the scene.
package net.runelite.api;

import gg.normetro.client.SceneClient;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

public class TileObject
{
	@Getter
	private final String name;
	private final List<String> actions;

	public TileObject(String name, List<String> actions)
	{
		this.name = name;
		this.actions = actions;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	public void interact(String action)
	{
		SceneClient.get().act("object " + name + ": " + action);
	}
}
