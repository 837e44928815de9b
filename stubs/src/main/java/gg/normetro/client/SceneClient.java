// Stand-in for the Squire client's API (stubs/): the game client, holding one game state read from a scene file.
package gg.normetro.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lombok.Getter;

import net.runelite.api.Client;

public class SceneClient implements Client
{
	private static SceneClient current;

	private final Properties scene;

	// every action taken and every error logged, in order
	@Getter
	private final List<String> actions = new ArrayList<>();

	public SceneClient(Properties scene)
	{
		this.scene = scene;
		current = this;
	}

	public static SceneClient get()
	{
		return current;
	}

	public String value(String key, String otherwise)
	{
		String value = scene.getProperty(key);
		return value == null ? otherwise : value.trim();
	}

	public int number(String key, int otherwise)
	{
		return Integer.parseInt(value(key, String.valueOf(otherwise)));
	}

	public boolean flag(String key)
	{
		return Boolean.parseBoolean(value(key, "false"));
	}

	public List<String> list(String key, String separator)
	{
		String value = value(key, "");
		return value.isEmpty() ? new ArrayList<>() : Arrays.stream(value.split(separator, -1)).map(String::trim).collect(Collectors.toList());
	}

	public int[] ids(String key)
	{
		return list(key, ",").stream().mapToInt(Integer::parseInt).toArray();
	}

	// entries written "name:rest", as name and rest
	public List<String[]> entries(String key)
	{
		List<String[]> entries = new ArrayList<>();
		for (String entry : list(key, ","))
		{
			int colon = entry.indexOf(':');
			entries.add(colon < 0 ? new String[]{entry, ""} : new String[]{entry.substring(0, colon), entry.substring(colon + 1)});
		}
		return entries;
	}

	// the nearest of the things written "name:action|action" under the key that passes the filter, or null
	public <T> T nearest(String key, BiFunction<String, List<String>, T> make, Predicate<T> filter)
	{
		return entries(key).stream()
			.map(entry -> make.apply(entry[0], Arrays.asList(entry[1].split("\\|"))))
			.filter(filter)
			.findFirst()
			.orElse(null);
	}

	public void set(String key, List<?> values)
	{
		scene.setProperty(key, values.stream().map(String::valueOf).collect(Collectors.joining(",")));
	}

	public void set(String key, Object value)
	{
		scene.setProperty(key, String.valueOf(value));
	}

	public void act(String action)
	{
		System.out.println("> " + action);
		actions.add(action);
	}

	public void error(String message)
	{
		System.out.println("ERROR " + message);
		actions.add("ERROR " + message);
	}

	@Override
	public boolean isInInstancedRegion()
	{
		// Reads the instanced key, false when unset, where RuneLite's Client reports whether the
		// player is in an instanced region.
		return flag("instanced");
	}

	@Override
	public int getVarbitValue(int varbit)
	{
		// Reads the key varbit.N, 0 when unset, rather than the game's varbit values as RuneLite's
		// Client does.
		return number("varbit." + varbit, 0);
	}
}
