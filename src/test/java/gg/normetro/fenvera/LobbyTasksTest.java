/*
 * Plays single cycles outside an instance and changes scene keys between them to step each lobby
 * task from acting to idle.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.Squire;

import java.util.List;

import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

// Outside a dream: herb boxes, the dream's set-up, absorption doses and the way in
class LobbyTasksTest
{
	@Test
	void buyHerbBoxesBuysInTheOpenShopOrOpensTheChestWhoseHiddenNameDecodesEmptyWhenPointsCoverAllBoxes()
	{
		Game.start("config.herbBox = true\nvarp.1060 = 142500\nwidgets = 206.1.1, 206.4.20\nobjects = :Search");
		// With the shop widgets up it buys through widget 206.4.20; with them gone it searches the
		// object instead.
		assertEquals(List.of("widget 206.4.20: null"), Game.play(1));

		Game.set("widgets", "");
		assertEquals(List.of("object : null"), Game.play(1));

		Game.set("varp.1060", "142499");
		// 142499 in varp 1060, one under 142500, gives no action.
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void startDreamTalksToTheNpcWhoseHiddenNameDecodesEmptyAndContinuesItsDialogUntilADreamIsSetUp()
	{
		Game.start("npcs = :Dream, Dominic Onion:Dream");
		// The first NPC offering Dream is the one talked to.
		assertEquals(List.of("npc : "), Game.play(1));

		Game.set("dialog.continue", "true");
		assertEquals(List.of("dialog continue"), Game.play(1));

		Game.set("varbit.3946", "1");
		Game.set("varbit.3948", "26");
		// With varbit 3946 at 1 and varbit 3948 at 26 the task stops acting.
		assertEquals(List.of(), Game.play(1));
	}

	@Test
	void getAbsorptionEntersTheMissingDosesAtTheHiddenPromptWhichDecodesEmpty()
	{
		Game.start("config.absorption = 20\ndialog.input = true\ndialog.text = How many doses?");
		assertEquals(List.of("dialog amount: 20"), Game.play(1));
	}

	@Test
	void enterDreamAcceptsTheDreamAndStopsTheClientWhenTheCofferIsShort()
	{
		Game.start("varbit.3946 = 1\nvarbit.3948 = 26\nwidgets = 129.6");
		// The last number is the widget's packed id: 129 << 16 is 8454144, and adding child 6
		// gives 8454150.
		assertEquals(List.of("widget 129.6: 0,30,-1," + (129 << 16 | 6)), Game.play(1));

		Game.set("moving", "true");
		assertEquals(List.of(), Game.play(1));

		Game.set("varbit.3948", "25");
		// At 25, one under 26, two cycles log an error and stop the client, which also removes the
		// info box.
		assertEquals(List.of("ERROR null", "stop"), Game.play(2));
		assertTrue(Squire.getInjector().getInstance(OverlayManager.class).getOverlays().isEmpty());
	}
}
