package fenvera.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.fenvera.SquireFenveRaConfig;

import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@Singleton
public class EquipmentIdProvider
{
	private final SquireFenveRaConfig config;
	private static int[] constants;

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	public int[] getSpecGearIds()
	{
		return this.getSetupIds(this.config.specGear());
	}

	private static void initConstants() {
		EquipmentIdProvider.constants = new int[1];
		EquipmentIdProvider.constants[0] = (0xA7 & 0x97) & ((0x8D ^ 0xA2 ^ "   ".length()) & ((0x8D ^ 0xA2 ^ "  ".length()) & ((0x8D ^ 0xA2 ^ "    ".length()) & ((0x8D ^ 0xA2 ^ "      ".length()) & ((0x8D ^ 0xA2 ^ "       ".length()) & (0x8D ^ 0xA2 ^ "        ".length()))))));
	}

	public int[] getSetupIds(ConfigStorageBox<EquipmentSetup> setupBox)
	{
		int[] itemIds = null;
		EquipmentSetup setup = setupBox.selected(EquipmentSetup.class);
		if (EquipmentIdProvider.isNotNull(setup))
		{
			itemIds = setup.getIds();
		}
		else
		{
			itemIds = new int[EquipmentIdProvider.constants[0]];
		}

		return itemIds;
	}

	static {
		EquipmentIdProvider.initConstants();
	}

	@Inject
	public EquipmentIdProvider(SquireFenveRaConfig config)
	{
		this.config = config;
	}
}
