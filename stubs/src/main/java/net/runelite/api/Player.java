// Stand-in for the Squire client's API (stubs/): the local player.
package net.runelite.api;

import gg.normetro.client.SceneClient;

import java.util.List;

public class Player implements Actor
{
	// the NPC the player is fighting, or null
	public Actor getInteracting()
	{
		String name = SceneClient.get().value("interacting", "");
		return name.isEmpty() ? null : new NPC(name, List.of());
	}
}
