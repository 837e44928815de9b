// Stand-in for the Squire client (stubs/): loads one plugin, plays one game state from a scene file and stops.
// Start: Squire <plugin class> <scene file>
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Scopes;

import gg.normetro.client.plugins.SquirePlugin;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import lombok.Getter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;

public final class Squire
{
	private static SquirePlugin plugin;

	// the running plugin's injector
	@Getter
	private static Injector injector;

	private Squire()
	{
	}

	public static void main(String[] args) throws Exception
	{
		Properties scene = new Properties();
		try (Reader reader = Files.newBufferedReader(Path.of(args[1])))
		{
			scene.load(reader);
		}
		start(Class.forName(args[0]).asSubclass(SquirePlugin.class), scene);
		run(Integer.parseInt(scene.getProperty("cycles", "1").trim()));
		String overlay = scene.getProperty("overlay");
		if (overlay != null)
		{
			injector.getInstance(OverlayManager.class).draw(new File(overlay.trim()));
		}
		if (plugin != null)
		{
			end();
		}
	}

	public static <T extends SquirePlugin> T start(Class<T> type, Properties scene) throws ReflectiveOperationException
	{
		SceneClient client = new SceneClient(scene);
		Injector parent = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).in(Scopes.SINGLETON);
			binder.bind(ConfigManager.class).in(Scopes.SINGLETON);
			binder.bind(OverlayManager.class).in(Scopes.SINGLETON);
		});
		T created = type.getDeclaredConstructor().newInstance();
		// the instance binding injects the plugin's members; the plugin module adds its @Provides
		injector = parent.createChildInjector(binder -> binder.bind(type).toInstance(created), created);
		plugin = created;
		created.start();

		ConfigManager configManager = injector.getInstance(ConfigManager.class);
		String group = configGroup(type);
		for (String key : scene.stringPropertyNames())
		{
			if (key.startsWith("config."))
			{
				configManager.setConfiguration(group, key.substring("config.".length()), scene.getProperty(key).trim());
			}
		}
		EventBus eventBus = injector.getInstance(EventBus.class);
		for (String message : client.list("chat", "\\|"))
		{
			eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, message));
		}
		return created;
	}

	public static void run(int cycles)
	{
		for (int i = 0; i < cycles && plugin != null; i++)
		{
			plugin.getManager().cycle();
		}
	}

	public static void stop()
	{
		if (plugin != null)
		{
			SceneClient.get().act("stop");
			end();
		}
	}

	private static void end()
	{
		plugin.stop();
		plugin = null;
	}

	// the group of the config that the plugin provides
	private static String configGroup(Class<?> type)
	{
		for (Method method : type.getDeclaredMethods())
		{
			ConfigGroup group = method.getReturnType().getAnnotation(ConfigGroup.class);
			if (group != null)
			{
				return group.value();
			}
		}
		return null;
	}
}
