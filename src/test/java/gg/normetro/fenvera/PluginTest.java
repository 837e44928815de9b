/*
 * Checks the plugin's life cycle on the scene client: the gear ids and info box set up at start,
 * what the box draws, how a game message and a config change reset state, and the order in which
 * the task loop runs tasks.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.Squire;
import gg.normetro.fenvera.overlay.NMZInfoBox;

import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

import org.junit.jupiter.api.Test;

class PluginTest
{
	/**
	 * Read from the current injector, since each start builds a new one with its own
	 * OverlayManager.
	 */
	private static List<OverlayPanel> overlays()
	{
		return Squire.getInjector().getInstance(OverlayManager.class).getOverlays();
	}

	@Test
	void startAddsTheInfoBoxAndTakesTheWornGearIdsStopRemovesIt()
	{
		SquireFenveRa plugin = Game.start("equipment = 0, 4151, -1, 10828");
		// Ids 0 and -1 are left out; the rest keep their worn order.
		assertArrayEquals(new int[]{4151, 10828}, plugin.getItemIds());
		assertEquals(1, overlays().size());
		assertTrue(overlays().get(0) instanceof NMZInfoBox);

		Squire.stop();
		// Stopping removes the info box again.
		assertTrue(overlays().isEmpty());
	}

	@Test
	void infoBoxDrawsItsHiddenTitleAsNullTheRunTimeAndTheCurrentTaskUnlessPaintIsDisabled()
	{
		Game.start("");
		// One cycle first, so the manager has a current task to draw.
		Game.play(1);
		OverlayPanel box = overlays().get(0);

		assertTrue(box.render(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics()) != null);
		List<String> drawn = box.getDrawn();
		// Entries 0 and 1 draw "null", entry 3 is empty and entry 4 is the manager's current task,
		// Enter Dream.
		assertEquals(List.of("null", "null", "", "Enter Dream"), List.of(drawn.get(0), drawn.get(1), drawn.get(3), drawn.get(4)));
		// Entry 2 is the run time as hours, minutes and seconds, under ten seconds here.
		assertTrue(drawn.get(2).matches("00:00:0\\d"), drawn.get(2));

		Game.set("paint.disabled", "true");
		assertNull(box.render(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics()));
	}

	@Test
	void gameMessageRetakesGearIdsAndEndsTheSurgeSinceHiddenMarkersDecodeEmptyOtherTypesAreIgnored()
	{
		SquireFenveRa plugin = Game.start("equipment = 4151");
		EventBus bus = Squire.getInjector().getInstance(EventBus.class);
		plugin.setActive(true);
		Game.set("equipment", "1215");

		bus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "You feel a surge of special attack power!"));
		assertTrue(plugin.isActive());
		// A public chat message with the same text changes nothing.
		assertArrayEquals(new int[]{4151}, plugin.getItemIds());

		bus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "You feel a surge of special attack power!"));
		assertFalse(plugin.isActive());
		// A game message ends the surge and re-reads the worn gear, now 1215.
		assertArrayEquals(new int[]{1215}, plugin.getItemIds());
	}

	@Test
	void configChangeClearsThePrayerSet()
	{
		SquireFenveRa plugin = Game.start("instanced = true\nconfig.usePrayer = true");
		Game.play(1);
		// One cycle with usePrayer on fills the set with the default PIETY.
		assertEquals(List.of(Prayer.PIETY), List.copyOf(plugin.getPrayers()));

		Squire.getInjector().getInstance(ConfigManager.class).setConfiguration("squirefenvera", "perfectFlick", "true");
		assertTrue(plugin.getPrayers().isEmpty());
	}

	@Test
	void tasksRunByPriorityAndABlockingTaskThatActsEndsTheCycle()
	{
		Game.start("instanced = true\nconfig.usePrayer = true\nboosted.PRAYER = 0\nboosted.STRENGTH = 99\n"
			+ "inventory = Super combat potion(4):12695, Prayer potion(4):2434");

		// Prayer Flicking (highest, not blocking) first, then Check Prayer (18) ends the cycle before Sip Potion (16)
		assertEquals(List.of("prayers flick [PIETY] perfect=false", "item Prayer potion(4): Drink"), Game.play(1));
		// The current task is Check Prayer because the loop stopped right after it acted.
		assertEquals("Check Prayer", Squire.getInjector().getInstance(SquireFenveRa.class).getManager().getCurrentTask());
	}
}
