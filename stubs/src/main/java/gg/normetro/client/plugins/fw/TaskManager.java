// Stand-in for the Squire client's API (stubs/): runs the tasks by priority, highest first, once a cycle.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();

	@Getter
	private String currentTask;

	public void add(Task task)
	{
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
	}

	public void clear()
	{
		tasks.clear();
	}

	public void cycle()
	{
		for (Task task : tasks)
		{
			TaskDesc desc = desc(task);
			currentTask = desc.name();
			try
			{
				if (task.run() && desc.blocking())
				{
					return;
				}
			}
			catch (RuntimeException e)
			{
				Log.error(desc.name() + ": " + e);
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
