/*
 * Starts the plugin on combat scenes and plays a few cycles at a time, asserting the exact action
 * strings; Game.set edits one scene key between plays, and each Game.play result holds only the
 * actions of its own cycles.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.client.Squire;

import java.util.List;

import net.runelite.client.config.ConfigManager;

import org.junit.jupiter.api.Test;

// Special attack, gear, prayers and attack style
class CombatTasksTest
{
	/**
	 * Zero Prayer points keep Rapid Heal flicking out of these logs.
	 */
	private static final String SURGE = "instanced = true\nboosted.PRAYER = 0\nconfig.powerSurge = true\n";

	@Test
	void specialAttackTurnsOnDuringASurgeWithSixtyEnergyOnce()
	{
		SquireFenveRa plugin = Game.start(SURGE + "config.specGear = spec\nsetup.spec = 1215\nspec.energy = 60");
		// The surge is not yet active, so 60 energy alone presses nothing.
		assertEquals(List.of(), Game.play(1));
		plugin.setActive(true);
		assertEquals(List.of("spec on"), Game.play(2));
		Game.set("spec.enabled", "false");
		Game.set("spec.energy", "59");
		// Switched off again but at 59 energy, one under 60, so it is not pressed.
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void specialAttackLogsItsHiddenErrorWhenNoGearSetupIsChosen()
	{
		SquireFenveRa plugin = Game.start(SURGE);
		plugin.setActive(true);
		assertEquals(List.of("ERROR null"), Game.play(1));
	}

	@Test
	void swappingGearWearsTheSurgeGearWhileActiveAndTheOwnGearOtherwise()
	{
		SquireFenveRa plugin = Game.start("instanced = true\nboosted.PRAYER = 0\nequipment = 4151\n"
			+ "config.specGear = spec\nsetup.spec = 1215\ninventory = Dragon dagger:1215");
		plugin.setActive(true);
		// While active, the surge gear 1215 is worn from the inventory, once over two cycles.
		assertEquals(List.of("wear 1215"), Game.play(2));

		plugin.setActive(false);
		Game.set("equipment", "1215");
		Game.set("inventory", "Abyssal whip:4151");
		// Inactive with 1215 worn, the gear recorded at start, 4151, is worn back.
		assertEquals(List.of("wear 4151"), Game.play(2));
	}

	@Test
	void prayerFlickingFlicksTheWantedPrayersAndTurnsAllOffWhenNoneAreWanted()
	{
		Game.start("instanced = true\nboosted.PRAYER = 0\nconfig.usePrayer = true\nconfig.protectFromMelee = true\n"
			+ "config.perfectFlick = true\nconfig.offensivePrayer = CHIVALRY");
		assertEquals(List.of("prayers flick [CHIVALRY, PROTECT_FROM_MELEE] perfect=true"), Game.play(1));

		Squire.getInjector().getInstance(ConfigManager.class).setConfiguration("squirefenvera", "protectFromMelee", "false");
		// Without Protect from Melee the two cycles log "prayers off" and then a flick of CHIVALRY
		// alone.
		assertEquals(List.of("prayers off", "prayers flick [CHIVALRY] perfect=true"), Game.play(2));
	}

	@Test
	void switchingStyleTrainsTheLastMeleeSkillUnder99OnceTheCurrentStyleIsMaxed()
	{
		Game.start("config.switchAttackStyle = true\nlevel.STRENGTH = 80\nlevel.DEFENCE = 70");
		assertEquals(List.of("style DEFENSIVE"), Game.play(1));
		assertEquals(List.of(), Game.play(1));

		Game.set("attack.style", "ACCURATE");
		Game.set("weapon.style", "RANGE");
		// A RANGE weapon stops the switch.
		assertEquals(List.of(), Game.play(1));
	}
}
