// Stand-in for the Squire client's API (stubs/): the player's walking.
package net.unethicalite.api.movement;

import gg.normetro.client.SceneClient;

public final class Movement
{
	private Movement()
	{
	}

	// false while the player is moving
	public static boolean shouldWalk()
	{
		return !SceneClient.get().flag("moving");
	}
}
