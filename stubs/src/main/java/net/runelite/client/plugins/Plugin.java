// Stand-in for the Squire client's API (stubs/): a plugin, installed as a Guice module so its @Provides bind.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
	@Override
	public void configure(Binder binder)
	{
	}
}
