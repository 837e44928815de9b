package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Lower HP", priority = 15, blocking = true)
public class LowerHpTask extends Task
{
	private final SquireFenveRa zone;
	private final SquireFenveRaConfig config;
	private final Client client;

	private static String[] strings;

	static {
		initStrings();
	}

	@Inject
	public LowerHpTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	private static void initStrings()
	{
		strings = new String[4];
		strings[0] = decode("", "");
		strings[1] = decode("", "");
		strings[2] = decode("", "");
		strings[3] = decode("", "");
	}

	// Base64-decodes the input, then XORs it with the repeated key
	private static String decode(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int i = 0;
		while (i < length) {
			sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(sb);
	}

	public boolean run()
	{
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		if (Skills.getBoostedLevel(Skill.HITPOINTS) <= 1) {
			return false;
		}
		final int overload = Static.getClient().getVarbitValue(3955);
		if ((this.config.overload() != 0 && overload < 2) || overload > 19) {
			return false;
		}
		final Item first = Inventory.getFirst(new String[] { strings[0] });
		if (first != null) {
			first.interact(strings[1]);
			return true;
		}
		final Item first2 = Inventory.getFirst(new String[] { strings[2] });
		if (first2 != null) {
			first2.interact(strings[3]);
			return true;
		}
		return false;
	}
}
