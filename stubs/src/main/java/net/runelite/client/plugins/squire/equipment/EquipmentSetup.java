// Stand-in for the Squire client's API (stubs/): a set of gear, worn or saved.
package net.runelite.client.plugins.squire.equipment;

import gg.normetro.client.SceneClient;

public class EquipmentSetup
{
	private final int[] ids;

	private EquipmentSetup(int[] ids)
	{
		this.ids = ids;
	}

	// the gear worn now
	public static EquipmentSetup get()
	{
		return new EquipmentSetup(SceneClient.get().ids("equipment"));
	}

	// the saved setup of that name, or null
	public static EquipmentSetup saved(String name)
	{
		return SceneClient.get().value("setup." + name, null) == null ? null : new EquipmentSetup(SceneClient.get().ids("setup." + name));
	}

	public int[] getIds()
	{
		return ids.clone();
	}
}
