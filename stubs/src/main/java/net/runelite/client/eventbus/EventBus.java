// Stand-in for the Squire client's API (stubs/): hands each event to the @Subscribe methods of the registered objects.
package net.runelite.client.eventbus;

import gg.normetro.client.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
	private final List<Object> subscribers = new CopyOnWriteArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : subscribers)
		{
			for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass())
			{
				for (Method method : type.getDeclaredMethods())
				{
					// isInstance lets a handler of a supertype receive the event, where the client
					// dispatches on the event's exact class.
					if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					{
						try
						{
							method.setAccessible(true);
							method.invoke(subscriber, event);
						}
						catch (ReflectiveOperationException e)
						{
							Log.error(method.getName() + ": " + e.getCause());
						}
					}
				}
			}
		}
	}
}
