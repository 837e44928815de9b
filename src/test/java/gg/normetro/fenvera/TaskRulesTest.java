/*
 * Builds scenes where tasks would act but for one condition, the instance flag or a setting left
 * at its default, and asserts that no action, or only an expected error, is logged.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.Squire;

import java.util.ArrayList;
import java.util.List;

import net.runelite.client.config.ConfigManager;

import org.junit.jupiter.api.Test;

// The conditions every task checks before it acts
class TaskRulesTest
{
	@Test
	void outsideADreamTheDreamTasksStayIdleWhileGetAbsorptionFailsOnItsHiddenNameWhichDecodesToNull()
	{
		// All dream triggers are present, but instanced is unset.
		SquireFenveRa plugin = Game.start("config.usePrayer = true\nconfig.overload = 4\nboosted.HITPOINTS = 40\n"
			+ "boosted.PRAYER = 0\ninventory = Prayer potion(4):2434, Super combat potion(4):12695\n"
			+ "npcs = Brawler:Attack\nconfig.powerSurge = true\nconfig.specGear = spec\nsetup.spec = 1215");
		plugin.setActive(true);
		List<String> actions = new ArrayList<>(Game.play(10));
		Game.set("boosted.PRAYER", "50");
		actions.addAll(Game.play(1));
		// All 11 entries, the last one after Prayer rises to 50, are Get Absorption's exception,
		// so no dream task acted.
		assertEquals(11, actions.size());
		assertTrue(actions.stream().allMatch(a -> a.startsWith("ERROR Get Absorption: java.lang.NullPointerException")));
	}

	@Test
	void insideADreamTheLobbyTasksStayIdle()
	{
		// The lobby triggers are all present, but inside the instance.
		Game.start("instanced = true\nboosted.PRAYER = 0\nconfig.herbBox = true\nvarp.1060 = 142500\n"
			+ "config.absorption = 20\nvarbit.3954 = 20\ndialog.input = true\nnpcs = :Dream\nvarbit.3948 = 26\n"
			+ "widgets = 206.1.1, 206.4.20, 129.6");
		assertEquals(List.of(), Game.play(1));
		// a dream set up and the doses carried: Enter Dream's turn
		Game.set("varbit.3946", "1");
		Squire.getInjector().getInstance(ConfigManager.class).setConfiguration("squirefenvera", "absorption", "0");
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void aTaskWhoseSettingIsOffStaysIdle()
	{
		// Items, gear and levels for absorption, the surge and style switching are present, but
		// those settings stay at their defaults, false or 0.
		SquireFenveRa plugin = Game.start("instanced = true\nboosted.PRAYER = 0\ninventory = Absorption (4):11734\n"
			+ "config.specGear = spec\nsetup.spec = 1215\nlevel.STRENGTH = 80");
		plugin.setActive(true);
		assertEquals(List.of(), Game.play(1));
	}
}
