/*
 * Runs the in-dream tasks on scenes built from DREAM and walks each across its thresholds,
 * asserting the actions logged per play; Game.set changes varbits, levels or flags between plays,
 * and the task loop's priority and blocking rules decide which task's action shows.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

// Inside a dream; no prayer points unless a test gives some, so Flick Rapid Heal stays out of the way
class DreamTasksTest
{
	private static final String DREAM = "instanced = true\nboosted.PRAYER = 0\n";

	@Test
	void drinkOverloadFailsOnItsHiddenPotionNameWhichDecodesToNullAndTheCycleGoesOn()
	{
		Game.start(DREAM + "config.overload = 4\nboosted.HITPOINTS = 60\ninventory = Overload (4):11730\n"
			+ "npcs = Brawler:Attack");
		List<String> actions = Game.play(10);
		// Ten cycles give 11 entries: the loop catches Drink Overload's exception and goes on to
		// the lower tasks rather than ending the cycle.
		assertEquals(11, actions.size());
		assertTrue(actions.get(0).startsWith("ERROR Drink Overload: java.lang.NullPointerException"), actions.get(0));
		// the tasks after it still run: Attack NPC's tenth idle cycle
		assertEquals("npc Brawler: null", actions.get(10));

		// an overload already running: nothing to drink
		Game.set("varbit.3955", "5");
		// With varbit 3955 nonzero Drink Overload stays idle, and the attack comes again on the
		// very next cycle.
		assertEquals(List.of("npc Brawler: null"), Game.play(1));
	}

	@Test
	void underFiftyOneHitpointsOverloadLogsItsHiddenErrorAndRestoreHpTurnsRapidHealOnAndHoldsTheLowerTasks()
	{
		Game.start("instanced = true\nconfig.overload = 4\nboosted.HITPOINTS = 50\ninventory = :7510");
		// Cycle one logs Drink Overload's error, then Restore HP's click, which as a blocking task
		// ends the cycle; cycle two logs the error but no second click.
		assertEquals(List.of("ERROR null", "widget PRAYER_RAPID_HEAL: first option", "ERROR null"), Game.play(2));
	}

	@Test
	void drinkAbsorptionStartsUnder100AndKeepsOnUntilOver500DrinkingTheFirstItemSinceItsHiddenPrefixDecodesEmpty()
	{
		Game.start(DREAM + "config.absorption = 20\nvarbit.3956 = 80\ninventory = Absorption (4):11734");
		// 80 is under 100, so drinking starts.
		assertEquals(List.of("item Absorption (4): "), Game.play(1));
		Game.set("varbit.3956", "500");
		assertEquals(List.of("item Absorption (4): "), Game.play(1));
		Game.set("varbit.3956", "501");
		assertEquals(List.of(), Game.play(1));
		Game.set("varbit.3956", "300");
		// 501 stopped it, and 300 does not restart it, since drinking starts only under 100.
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void lowerHpUsesTheItemWhoseHiddenNameDecodesEmptyWhileTheOverloadRuns()
	{
		Game.start(DREAM + "config.overload = 4\nvarbit.3955 = 19\ninventory = Dwarven rock cake:7509, :7510");
		// The item is used while varbit 3955 is 19.
		assertEquals(List.of("item : "), Game.play(1));
		Game.set("varbit.3955", "20");
		assertEquals(List.of(), Game.play(1));
		Game.set("varbit.3955", "1");
		assertEquals(List.of(), Game.play(1));
		Game.set("varbit.3955", "5");
		Game.set("boosted.HITPOINTS", "1");
		// Nothing is used at 20 or 1, nor at 5 once Hitpoints are down to 1.
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void pickPowerUpFindsNoObjectSinceItsHiddenNameDecodesToNull()
	{
		Game.start(DREAM + "config.powerSurge = true\nconfig.specGear = spec\nsetup.spec = 1215\n"
			+ "objects = Power surge:Activate, :Activate");
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void checkPrayerDrinksAPrayerPotionOnlyWithNoPrayerPointsLeft()
	{
		Game.start(DREAM + "level.PRAYER = 1\ninventory = Prayer potion(4):2434");
		assertEquals(List.of("item Prayer potion(4): Drink"), Game.play(1));
		Game.set("boosted.PRAYER", "1");
		// One point left already skips the potion.
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void sipPotionDrinksASuperCombatPotionOnlyWhenStrengthIsNotBoosted()
	{
		Game.start(DREAM + "inventory = Super combat potion(4):12695");
		assertEquals(List.of("item Super combat potion(4): Drink"), Game.play(1));
		Game.set("boosted.STRENGTH", "100");
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void attackNpcWaitsTenIdleCyclesThenAttacksTheNearestLivingNpcWithItsHiddenActionNull()
	{
		Game.start(DREAM + "npcs = Brawler:Attack, Ghoul:Attack\ndead = Brawler\ninteracting = Brawler");
		// Brawler is dead and being fought, so twelve cycles attack nothing.
		assertEquals(List.of(), Game.play(12));
		Game.set("interacting", "");
		assertEquals(List.of(), Game.play(9));
		// The tenth idle cycle attacks Ghoul, skipping the dead Brawler listed before it.
		assertEquals(List.of("npc Ghoul: null"), Game.play(1));
	}

	@Test
	void flickRapidHealClicksTwiceWhenOffOnceWhenOnAndNeedsLevel22()
	{
		Game.start("instanced = true\nlevel.PRAYER = 22\nboosted.PRAYER = 1");
		// Off gives two clicks in one cycle, on gives one.
		assertEquals(List.of("widget PRAYER_RAPID_HEAL: first option", "widget PRAYER_RAPID_HEAL: first option"), Game.play(1));
		Game.set("prayers", "RAPID_HEAL");
		assertEquals(List.of("widget PRAYER_RAPID_HEAL: first option"), Game.play(1));
		Game.set("level.PRAYER", "21");
		// Level 21, one under 22, clicks nothing.
		assertEquals(List.of(), Game.play(1));
	}
}
