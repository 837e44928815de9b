// Stand-in for the Squire client's API (stubs/): stores the settings and hands out configs that read them.
package net.runelite.client.config;

import com.google.inject.Inject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Properties;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
	private final Properties values = new Properties();

	@Inject
	private EventBus eventBus;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String value = values.getProperty(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			Class<?> returns = method.getReturnType();
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (returns == boolean.class)
			{
				return Boolean.parseBoolean(value);
			}
			if (returns == int.class)
			{
				return Integer.parseInt(value);
			}
			if (returns.isEnum())
			{
				return Enum.valueOf((Class) returns, value);
			}
			return returns == ConfigStorageBox.class ? new ConfigStorageBox<>(value) : value;
		}));
	}

	public void setConfiguration(String group, String key, String value)
	{
		values.setProperty(group + "." + key, value);
		// Posts an empty event on every call, even when the value is unchanged; the client skips
		// unchanged values and names the group and key.
		eventBus.post(new ConfigChanged());
	}
}
