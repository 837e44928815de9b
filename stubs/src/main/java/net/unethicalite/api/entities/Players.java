// Stand-in for the Squire client's API (stubs/): the players of the scene.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public final class Players
{
	private Players()
	{
	}

	public static Player getLocal()
	{
		return new Player();
	}
}
