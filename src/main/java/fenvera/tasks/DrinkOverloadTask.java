package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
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
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Drink Overload",
        priority = 20,
        blocking = true
)
public class DrinkOverloadTask extends Task
{
    private static int[] constants;
    private static String[] strings;
    
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    static {
        initConstants();
        initStrings();
    }

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	private static String xorDecode(String string, String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChar = key.toCharArray();
		int j = 0;
		char[] arrayOfChar;
		int k = (arrayOfChar = string.toCharArray()).length;
		for (int n = 0; isLess(n, k); n++) {
			char c = arrayOfChar[n];
			sb.append((char)(c ^ keyChar[j % keyChar.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	private static void initConstants() {
		constants = new int[7];
		constants[0] = (0x29 ^ 0x4b ^ (0x62 ^ 0x10)) & (0x7a ^ 0xb1 ^ (0x1b ^ 0x4 ^ -" ".length()));
		constants[1] = 3955;
		constants[2] = 51;
		constants[3] = " ".length();
		constants[4] = "  ".length();
		constants[5] = "   ".length();
		constants[6] = 8;
	}

	@Inject
    public DrinkOverloadTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static String decrypt(String string, String key) {
		try {
			// DES takes an 8-byte key, so the digest is truncated
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), DrinkOverloadTask.constants[6]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(DrinkOverloadTask.constants[4], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
    public boolean run()
    {
        if (isZero(this.config.overload())) {
            return DrinkOverloadTask.constants[0] != 0;
        }
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return DrinkOverloadTask.constants[0] != 0;
        }

        final int overload = Static.getClient().getVarbitValue(3955);
        
        if (isPositive(overload)) {
            return DrinkOverloadTask.constants[0] != 0;
        }
        
        final int hp = Skills.getBoostedLevel(Skill.HITPOINTS);
        
        if (isLess(hp, DrinkOverloadTask.constants[2])) {
            Log.error(DrinkOverloadTask.strings[0]);
            return DrinkOverloadTask.constants[0] != 0;
        }
        
        final Item overloadPot = Inventory.getFirst(x -> x.getName().startsWith(DrinkOverloadTask.strings[2]));

        
        if (isNull(overloadPot)) {
            return DrinkOverloadTask.constants[0] != 0;
        }
        
        overloadPot.interact(DrinkOverloadTask.strings[1]);
        return DrinkOverloadTask.constants[3] != 0;
    }
    
    private static void initStrings() {
		strings = new String[constants[5]];
		strings[constants[0]] = decrypt("", "");
		strings[constants[3]] = xorDecode("", "");
		strings[constants[4]] = decrypt("", "");
	}
}
