/*
 * Starts a dream through a fixed ladder of checks, issuing at most one dialog or NPC action per
 * call. It does nothing inside an instanced region or when DREAM_SETUP_VARBIT is non-zero.
 * Otherwise it first continues any pending dialog, then answers one of two option screens, and
 * only when no dialog step applies does it interact with the nearest matching NPC. Repeated calls
 * therefore walk through the conversation one step at a time. Labels come from stringTable and
 * indices from intConstants, and both are filled once at class load.
 */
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
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Start Dream", priority = 100, blocking = true)
public class StartDream extends Task
{
    private final SquireFenveRa fenveRa;
    private final Client client;
    private final SquireFenveRaConfig config;
    private static String[] stringTable;
    private static int[] intConstants;

    @Inject
    public StartDream(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
    {
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    public boolean run()
    {
        // The instance check comes first, so nothing here runs while inside a dream.
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0))
        {
            return intConstants[0] != 0;
        }

        // A non-zero varbit value means setup needs no further action, so this call stops.
        if (isNonZero(Static.getClient().getVarbitValue(NmzConstants.DREAM_SETUP_VARBIT)))
        {
            return intConstants[0] != 0;
        }

        // Continuing dialog takes priority over every option check, so option screens are only
        // examined once no continue prompt remains.
        if (isNonZero(Dialog.canContinue() ? 1 : 0))
        {
            Dialog.continueSpace();
            return intConstants[1] != 0;
        }

        // This branch needs an option list containing an exact table entry. The option it picks,
        // entry 1, is a separate table entry from the one tested.
        if (isNonZero(Dialog.isViewingOptions() ? 1 : 0) && isNonZero(Dialog.hasOption(stringTable[intConstants[0]]) ? 1 : 0))
        {
            // Writes the current dialog text to standard output before choosing.
            System.out.println(Dialog.getText());
            Dialog.chooseOption(stringTable[intConstants[1]]);
            return intConstants[1] != 0;
        }

        // Here any open dialog qualifies if some option starts with entry 6, a prefix match rather
        // than the exact match used above.
        if (isNonZero(Dialog.isOpen() ? 1 : 0) && isNonZero(Dialog.hasOption(s -> s.startsWith(stringTable[intConstants[6]])) ? 1 : 0))
        {
            System.out.println(stringTable[intConstants[2]]);
            Dialog.chooseOption(stringTable[intConstants[3]]);
            return intConstants[1] != 0;
        }

        // Reached only when no dialog step applied; if no matching NPC is nearby, the call stops
        // and does nothing.
        NPC nearest = NPCs.getNearest(stringTable[intConstants[4]]);

        if (isNull(nearest))
        {
            return intConstants[0] != 0;
        }

        nearest.interact(stringTable[intConstants[5]]);

        return intConstants[1] != 0;
    }
    static
    {
        // Order matters, because initStrings and the decrypt helpers index intConstants.
        initInts();
        initStrings();
    }
    private static void initStrings() {
        // The size is intConstants[7], and all seven slots 0 to 6 assigned below must fit inside
        // it.
        stringTable = new String[intConstants[7]];
        stringTable[intConstants[0]] = decryptDefault("", "");
        stringTable[intConstants[1]] = decryptDefault("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
        stringTable[intConstants[5]] = xorDecode("", "");
        stringTable[intConstants[6]] = decryptDefault("", "");
    }
    private static void initInts() {
        intConstants = new int[9];
        intConstants[0] = (0x3F ^ 0x64 ^ (0x9F ^ 0x8F)) & (0xD5 ^ 0x8F ^ (0xB3 ^ 0xA2) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x48 ^ 0x3D ^ (0xD9 ^ 0xA8);
        intConstants[5] = 0x58 ^ 0x71 ^ (0x5 ^ 0x29);
        intConstants[6] = 0xB9 ^ 0xBF;
        intConstants[7] = 0x93 ^ 0xA4 ^ (0xF6 ^ 0xC6);
        intConstants[8] = 0x76 ^ 0x7E;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static boolean isNull(Object object) {
        return object == null;
    }
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    /**
     * The digest of the key is truncated to intConstants[8] bytes for DES. Any exception is
     * printed and yields null.
     */
    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] secretKey2 = Arrays.copyOf(messageDigest.digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[8]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey2, "DES");
            Cipher instance = Cipher.getInstance("DES");
            // intConstants[2] is the length of a two-space string, 2, which is
            // Cipher.DECRYPT_MODE.
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = key.toCharArray();
        int n = intConstants[0];
        char[] charArray2 = text.toCharArray();
        int length = charArray2.length;
        int n2 = intConstants[0];
        while (isLessThan(n2, length)) {
            char c = charArray2[n2];
            // The text and key indices advance together, and the key repeats by modulo over its
            // length.
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++n2;
            // never true
            if (" ".length() >= "   ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    /**
     * The full digest becomes the key with no truncation, and failures are printed and return
     * null, as in decryptDes.
     */
    private static String decryptDefault(String encryptedText, String secretKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
