// Stand-in for the Squire client's API (stubs/): combat state of the scene.
package net.unethicalite.api.game;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.SceneClient;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

public final class Combat
{
	private Combat()
	{
	}

	// the nearest NPC that can be attacked and passes the filter
	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return NPCs.getNearest(npc -> npc.hasAction("Attack") && filter.test(npc));
	}

	public static boolean isSpecEnabled()
	{
		return SceneClient.get().flag("spec.enabled");
	}

	public static int getSpecEnergy()
	{
		return SceneClient.get().number("spec.energy", 100);
	}

	public static void toggleSpec()
	{
		boolean enabled = !isSpecEnabled();
		SceneClient.get().set("spec.enabled", enabled);
		SceneClient.get().act("spec " + (enabled ? "on" : "off"));
	}

	public static WeaponStyle getCurrentWeaponStyle()
	{
		return WeaponStyle.valueOf(SceneClient.get().value("weapon.style", "MELEE"));
	}
}
