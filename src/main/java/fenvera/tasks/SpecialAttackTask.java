/*
 * Decides, each time run is called, whether to turn on the player's special attack. It does so
 * only when the power-surge setting is on, the selected spec gear doesn't match a stored text, the
 * player is in an instanced region, the plugin reports itself active, spec isn't already enabled
 * and energy has reached the threshold. The text it logs and prints comes from a static table
 * filled when the class loads, using a Base64-and-XOR decoder and a DES decryptor. Both of those
 * read the shared integer table, so that table must be filled first.
 */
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
import net.unethicalite.api.game.Combat;

@TaskDesc(
	name = "Using special attack",
	priority = 50
)
public class SpecialAttackTask extends Task {
    /**
     * Builds a DES key by hashing the given key text and keeping the first constants[5] bytes of
     * the digest. It then Base64-decodes the message and runs it through the cipher in the mode
     * held in constants[3]. Any failure along the way is printed and gives a null result.
     */
    private static String decryptDes(String message, String privateKey) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            final byte[] digest = instance.digest(privateKey.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest, constants[5]), "DES");
            final Cipher instance2 = Cipher.getInstance("DES");
            instance2.init(constants[3], secretKeySpec);
            return new String(instance2.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private final SquireFenveRaConfig config;
    private final Client client;
    private final SquireFenveRa fenveRa;

    // Integer constants: 0, 1, 60 (minimum spec energy), 2 (decrypt mode), 3, 8 (DES key length)
    private static int[] constants;
    // Encoded strings, decoded when the class is loaded
    private static String[] strings;

    static {
        // Order matters here: the string setup indexes into constants, so running it first would
        // hit a null array.
        specialAttackTaskConstants();
        specialAttackTaskStrings();
    }

    private static void specialAttackTaskConstants() {
        constants = new int[6];
        constants[0] = (0x3A ^ 0x77 ^ (0x8A ^ 0xA4)) & (174 + 204 - 299 + 175 ^ 32 + 141 - 87 + 71 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 97 + 160 - 83 + 2 ^ 105 + 20 - 2 + 17;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 4 ^ 0x24 ^ (0xBB ^ 0x93);
    }

    private static void specialAttackTaskStrings() {
        // The table has three slots, and they are reached through constants[0], constants[1] and
        // constants[3], which hold the indexes 0, 1 and 2.
        strings = new String[SpecialAttackTask.constants[4]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[3]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the first argument, then XORs each of its characters with the key's
     * characters taken in a repeating cycle. With a two-character key, the third character is
     * paired with the key's first character again.
     */
    private static String decodeXor(String string, final String s) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int n = constants[0];
        final char[] charArray2 = string.toCharArray();
        final int length = charArray2.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            " ".length();
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessThan(int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Inject
    public SpecialAttackTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client){
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    private boolean active = SpecialAttackTask.constants[0] != 0;
    private TaskState state;

    /**
     * Returns true only when it has toggled spec during this call. Every guard that stops it
     * returns false, since constants[0] is zero.
     */
    @Override
    public boolean run() {
        if (isZero(this.config.powerSurge() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // When the selected spec-gear option equals the first decoded string, an error is logged
        // and nothing is toggled.
        if (isNonZero(this.config.specGear().getSelected().equals(strings[constants[0]]) ? 1 : 0)) {
            Log.error(strings[constants[1]]);
            return constants[0] != 0;
        }
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(this.fenveRa.isActive() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNonZero(Combat.isSpecEnabled() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // Energy below constants[2] stops here, so 59 returns false while exactly 60 goes on to
        // toggle spec.
        if (isLessThan(Combat.getSpecEnergy(), constants[2])) {
            return constants[0] != 0;
        }
        Combat.toggleSpec();
        System.out.println(strings[constants[3]]);
        return constants[1] != 0;
    }

}
