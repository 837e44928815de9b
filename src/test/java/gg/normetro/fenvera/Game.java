package gg.normetro.fenvera;

import gg.normetro.client.SceneClient;
import gg.normetro.client.Squire;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Properties;

// Boots the plugin in the stand-in client as its start does, and plays cycles on the scene
final class Game
{
	private static Properties scene;

	private Game()
	{
	}

	static SquireFenveRa start(String lines)
	{
		scene = new Properties();
		try
		{
			scene.load(new StringReader(lines));
			return Squire.start(SquireFenveRa.class, scene);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static void set(String key, String value)
	{
		scene.setProperty(key, value);
	}

	// plays the cycles and gives what happened since the last call
	static List<String> play(int cycles)
	{
		List<String> actions = SceneClient.get().getActions();
		actions.clear();
		Squire.run(cycles);
		return List.copyOf(actions);
	}
}
