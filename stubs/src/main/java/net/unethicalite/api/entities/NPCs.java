// Stand-in for the Squire client's API (stubs/): the scene's NPCs, nearest first.
package net.unethicalite.api.entities;

import gg.normetro.client.SceneClient;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.NPC;

public final class NPCs
{
	private NPCs()
	{
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return SceneClient.get().nearest("npcs", NPC::new, filter);
	}

	public static NPC getNearest(String... names)
	{
		List<String> wanted = Arrays.asList(names);
		return getNearest(npc -> wanted.contains(npc.getName()));
	}
}
