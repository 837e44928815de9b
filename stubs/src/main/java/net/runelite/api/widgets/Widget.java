// Stand-in for the Squire client's API (stubs/): a visible widget of the scene.
package net.runelite.api.widgets;

import gg.normetro.client.SceneClient;

import lombok.Getter;

public class Widget
{
	// "group.child", "group.child.grandchild" or a WidgetInfo name
	@Getter
	private final String name;
	@Getter
	private final int id;

	public Widget(String name, int id)
	{
		this.name = name;
		this.id = id;
	}

	public boolean isVisible()
	{
		return true;
	}

	public void interact(String action)
	{
		SceneClient.get().act("widget " + name + ": " + action);
	}

	public void interact(int identifier, int opcode, int param0, int param1)
	{
		SceneClient.get().act("widget " + name + ": " + identifier + "," + opcode + "," + param0 + "," + param1);
	}
}
