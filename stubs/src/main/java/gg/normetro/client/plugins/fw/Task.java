// Stand-in for the Squire client's API (stubs/): one job the task loop runs.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	// true when the task acted
	public abstract boolean run();

	protected void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
