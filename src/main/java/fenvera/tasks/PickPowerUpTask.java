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
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Pick Power Up", priority = 10, blocking = true)
public class PickPowerUpTask extends Task
{
	private final SquireFenveRa zone;
	private final SquireFenveRaConfig config;
	private final Client client;

	private static String[] strings;

	static {
		initStrings();
	}

	@Inject
	public PickPowerUpTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	// Base64-decodes the input, then decrypts it with DES using a key derived from the digest of the given key
	private static String decryptDes(final String encoded, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input, then XORs it with the repeated key
	private static String decodeXor(String encoded, final String key) {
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

	private static void initStrings()
	{
		strings = new String[3];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decodeXor("", "");
	}

	public boolean run()
	{
		if (!this.config.powerSurge()) {
			return false;
		}
		if (!this.client.isInInstancedRegion()) {
			return false;
		}
		final TileObject nearest = TileObjects.getNearest(new String[] { strings[0] });
		if (nearest == null) {
			return false;
		}
		if (!Movement.shouldWalk()) {
			return true;
		}
		System.out.println(strings[1]);
		nearest.interact(strings[2]);
		return true;
	}
}
