// Stand-in for the Squire client's API (stubs/): a plugin whose tasks the client runs every cycle.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.SceneClient;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import lombok.Getter;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	@Getter
	private final TaskManager manager = new TaskManager();

	@Getter
	private Instant started;

	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();

	public void start()
	{
		started = Instant.now();
		onStart();
		manager.clear();
		for (Class<?> type : tasks())
		{
			manager.add((Task) injector.getInstance(type));
		}
		eventBus.register(this);
	}

	public void stop()
	{
		onStop();
		eventBus.unregister(this);
	}

	public boolean isPaintDisabled()
	{
		return SceneClient.get().flag("paint.disabled");
	}
}
