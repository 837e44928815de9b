// Stand-in for the Squire client's API (stubs/): an NPC of the scene.
package net.runelite.api;

import gg.normetro.client.SceneClient;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

public class NPC implements Actor
{
	@Getter
	private final String name;
	private final List<String> actions;

	public NPC(String name, List<String> actions)
	{
		this.name = name;
		this.actions = actions;
	}

	public boolean isDead()
	{
		// Every NPC sharing this name counts as dead together, unlike the client.
		return SceneClient.get().list("dead", ",").contains(name);
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	public void interact(String action)
	{
		SceneClient.get().act("npc " + name + ": " + action);
	}
}
