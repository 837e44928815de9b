package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(
		name = "Attack NPC",
		priority = 3,
		blocking = true
)
public class AttackNpcTask extends Task
{
	private final SquireFenveRaConfig config;
	private final SquireFenveRa plugin;
	private final Client client;
	private int idleTicks = intConstants[0];
	private static int[] intConstants;
	private static String[] stringTable;

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static String decryptWithKey(String encryptedText, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(AttackNpcTask.intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	@Override
	public boolean run()
	{
		if (AttackNpcTask.isZero(this.client.isInInstancedRegion() ? 1 : 0))
		{
			return AttackNpcTask.intConstants[0] != 0;
		}

		// Already fighting an NPC
		if (AttackNpcTask.isNonZero(Players.getLocal().getInteracting() instanceof NPC ? 1 : 0))
		{
			idleTicks = AttackNpcTask.intConstants[0];
			return AttackNpcTask.intConstants[0] != 0;
		}

		idleTicks += AttackNpcTask.intConstants[1];

		// Only look for a new target after being idle for several runs
		if (AttackNpcTask.isLessThan(idleTicks, AttackNpcTask.intConstants[2]))
		{
			return AttackNpcTask.intConstants[0] != 0;
		}

		NPC npc = Combat.getAttackableNPC(target -> {
			int n;
			if (AttackNpcTask.isZero(target.isDead() ? 1 : 0)) {
				n = AttackNpcTask.intConstants[1];
				if (((0x20 ^ 0xC ^ (0x1C ^ 0x32)) & ~(0x97 ^ 0x85)) == "   ".length()) {
					return ((0x58 ^ 0x4C ^ (0x3A ^ 0x26)) & ~(0x50 ^ 0x66) & 1) != 0;
				}
			}
			else {
				n = AttackNpcTask.intConstants[0];
			}
			return (n & 1) != 0;
		});

		if (AttackNpcTask.isNull(npc))
		{
			System.out.println(stringTable[AttackNpcTask.intConstants[0]]);
			return AttackNpcTask.intConstants[0] != 0;
		}

		npc.interact(stringTable[AttackNpcTask.intConstants[1]]);

		return AttackNpcTask.intConstants[1] != 0;
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	private static void initStringTable() {
		AttackNpcTask.stringTable = new String[AttackNpcTask.intConstants[3]];
		AttackNpcTask.stringTable[AttackNpcTask.intConstants[0]] = decryptWithKey("", "");
		AttackNpcTask.stringTable[AttackNpcTask.intConstants[1]] = decryptDes("", "");
	}

	private static String decryptDes(String encryptedText, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), AttackNpcTask.intConstants[4]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(AttackNpcTask.intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants() {
		AttackNpcTask.intConstants = new int[5];
		AttackNpcTask.intConstants[0] = (0x30 ^ 0x18 ^ (0x2 ^ 0x3) ^ 1) & ((0xEE ^ 0xC2 ^ (0x52 ^ 0x78)) & ((0x6A ^ 0x6C) & ~(0xC2 ^ 0xD8 ^ (0x60 ^ 0xB)) & ((0x87 ^ 0xB3 ^ (0xE2 ^ 0x9C)) & 1)));
		AttackNpcTask.intConstants[1] = 1;
		AttackNpcTask.intConstants[2] = 10;
		AttackNpcTask.intConstants[3] = " ".length() << " ".length();
		AttackNpcTask.intConstants[4] = 8;
	}
	static {
		AttackNpcTask.initIntConstants();
		AttackNpcTask.initStringTable();
	}

	@Inject
	public AttackNpcTask(SquireFenveRa plugin, SquireFenveRaConfig config, Client client)
	{
		this.plugin = plugin;
		this.config = config;
		this.client = client;
	}
}
