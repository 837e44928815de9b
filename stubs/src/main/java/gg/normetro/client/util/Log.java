// Stand-in for the Squire client's API (stubs/): the client's log.
package gg.normetro.client.util;

import gg.normetro.client.SceneClient;

public final class Log
{
	private Log()
	{
	}

	public static void error(String message)
	{
		SceneClient.get().error(message);
	}
}
