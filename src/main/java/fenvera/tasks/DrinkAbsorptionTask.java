package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Drink Absorption",
        priority = 19,
        blocking = true
)
public class DrinkAbsorptionTask extends Task
{
    private static String[] strings;
    private static int[] constants;
    
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    private int upperLimit;
    private int lowerLimit;

    private boolean drinking;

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

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isGreater(int n, int n2) {
		return n > n2;
	}

	private static void initStrings() {
		strings = new String[constants[7]];
		strings[0] = decrypt("", "");
		strings[1] = xorDecode("", "");
		strings[2] = xorDecode("", "");
	}

	private static void initConstants() {
		constants = new int[8];
		constants[0] = 500;
		constants[1] = 100;
		constants[2] = 0;
		constants[3] = 3955;
		constants[4] = 3956;
		constants[5] = 1;
		constants[6] = 2;
		constants[7] = 3;
	}

    @Inject
    public DrinkAbsorptionTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.upperLimit = DrinkAbsorptionTask.constants[0];
        this.lowerLimit = DrinkAbsorptionTask.constants[1];
        this.drinking = (DrinkAbsorptionTask.constants[2] != 0);
        this.zone = zone;
        this.config = config;
        this.client = client;
    }
    
    @Override
    public boolean run()
    {
        if (isZero(this.config.absorption())) {
            return DrinkAbsorptionTask.constants[2] != 0;
        }
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return DrinkAbsorptionTask.constants[2] != 0;
        }

        final int overload = Static.getClient().getVarbitValue(3955);
        if (isNonZero(this.config.overload()) && isZero(overload)) {
            return DrinkAbsorptionTask.constants[2] != 0;
        }
        
        final int absorption = Static.getClient().getVarbitValue(3956);
        
        // Start drinking once absorption drops below lowerLimit, stop once it rises above upperLimit
        if (isGreater(this.lowerLimit, absorption)) {
            this.drinking = (DrinkAbsorptionTask.constants[5] != 0);
        }
        
        if (isLess(this.upperLimit, absorption)) {
            this.drinking = (DrinkAbsorptionTask.constants[2] != 0);
        }
        
        if (isZero(this.drinking ? 1 : 0)) {
            return DrinkAbsorptionTask.constants[2] != 0;
        }
        
        final Item absorb = Inventory.getFirst(x -> x.getName().startsWith(DrinkAbsorptionTask.strings[2]));

        
        if (isNull(absorb)) {
            System.out.println(DrinkAbsorptionTask.strings[0]);
            return DrinkAbsorptionTask.constants[2] != 0;
        }

        absorb.interact(DrinkAbsorptionTask.strings[1]);
        return DrinkAbsorptionTask.constants[5] != 0;
    }

	private static String xorDecode(String string, String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChar =key.toCharArray();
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

	private static String decrypt(String string, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(DrinkAbsorptionTask.constants[6], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
