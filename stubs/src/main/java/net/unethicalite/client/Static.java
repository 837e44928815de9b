// Stand-in for the Squire client's API (stubs/): the running client.
package net.unethicalite.client;

import gg.normetro.client.SceneClient;

import net.runelite.api.Client;

public final class Static
{
	private Static()
	{
	}

	public static Client getClient()
	{
		return SceneClient.get();
	}
}
