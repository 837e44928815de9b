// Stand-in for the Squire client's API (stubs/): a setting that names one saved setup.
package net.runelite.client.config;

import lombok.Getter;

import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

public class ConfigStorageBox<T>
{
	// the chosen setup's name, "" when none is chosen
	@Getter
	private final String selected;

	public ConfigStorageBox(String selected)
	{
		this.selected = selected;
	}

	// the chosen setup, or null
	public T selected(Class<T> type)
	{
		return type.cast(EquipmentSetup.saved(selected));
	}
}
