/*
 * Declares the plugin's settings in RuneLite's config group "squirefenvera"; each default method
 * gives the value used until one is stored, and the tests change them by setting keys of that
 * group through ConfigManager or through "config." lines of a scene.
 */
package gg.normetro.fenvera;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("squirefenvera")
public interface SquireFenveRaConfig extends Config
{
	@ConfigItem(keyName = "herbBox", name = "Buy herb boxes", description = "Buy herb boxes with reward points before a dream")
	default boolean herbBox()
	{
		return false;
	}

	/**
	 * RestoreHpTask returns false while this is 0, the default.
	 */
	@ConfigItem(keyName = "overload", name = "Overload doses", description = "Overload doses to carry into a dream")
	default int overload()
	{
		return 0;
	}

	/**
	 * With no doses carried, a value of 20 here is typed as the amount at the dose prompt in the
	 * lobby test.
	 */
	@ConfigItem(keyName = "absorption", name = "Absorption doses", description = "Absorption doses to carry into a dream")
	default int absorption()
	{
		return 0;
	}

	@ConfigItem(keyName = "powerSurge", name = "Power surge", description = "Pick power surges and use the special attack")
	default boolean powerSurge()
	{
		return false;
	}

	/**
	 * The tests name a setup such as "spec" holding item 1215; with none named, the combat test
	 * expects "ERROR null" and no action.
	 */
	@ConfigItem(keyName = "specGear", name = "Special attack gear", description = "The gear worn during a power surge")
	default ConfigStorageBox<EquipmentSetup> specGear()
	{
		return new ConfigStorageBox<>("");
	}

	@ConfigItem(keyName = "usePrayer", name = "Use prayer", description = "Flick prayers inside a dream")
	default boolean usePrayer()
	{
		return false;
	}

	@ConfigItem(keyName = "offensivePrayer", name = "Offensive prayer", description = "The offensive prayer to flick")
	default OffensivePrayer offensivePrayer()
	{
		return OffensivePrayer.PIETY;
	}

	@ConfigItem(keyName = "protectFromMelee", name = "Protect from Melee", description = "Flick Protect from Melee too")
	default boolean protectFromMelee()
	{
		return false;
	}

	/**
	 * Passed on as the perfect flag of each flick action.
	 */
	@ConfigItem(keyName = "perfectFlick", name = "Perfect flick", description = "Flick prayers perfectly")
	default boolean perfectFlick()
	{
		return false;
	}

	@ConfigItem(keyName = "switchAttackStyle", name = "Switch attack style", description = "Train the next melee skill once one reaches 99")
	default boolean switchAttackStyle()
	{
		return false;
	}
}
