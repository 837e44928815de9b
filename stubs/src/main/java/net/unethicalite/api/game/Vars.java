// Stand-in for the Squire client's API (stubs/): the scene's varps.
package net.unethicalite.api.game;

import gg.normetro.client.SceneClient;

public final class Vars
{
	private Vars()
	{
	}

	public static int getVarp(int varp)
	{
		return SceneClient.get().number("varp." + varp, 0);
	}
}
