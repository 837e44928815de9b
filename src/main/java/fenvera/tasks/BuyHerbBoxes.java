/*
 * Decides, on each call to run, whether to buy herb boxes with points or open the ones already
 * held, and performs at most one step per call. It checks a series of guards in a fixed order,
 * which are the config toggle, instanced region, free slots, purchase count and point balance, and
 * only then looks at potion stock. Labels come from stringTable and indices and ids from
 * intConstants. Both arrays are filled once by the static initializer, and every lookup depends on
 * that having happened. Each guard that stops returns intConstants[0] != 0. Each issued
 * interaction returns intConstants[1] != 0, which is true because that entry is the length of a
 * one-space string.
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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Buy Herb Boxes", priority = 150, blocking = true)
public class BuyHerbBoxes extends Task
{
    private final Client client;
    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    /**
     * Holds the labels, action names and messages used by run. Seven slots are filled by
     * initStrings at class load.
     */
    private static String[] stringTable;
    /**
     * Holds the indices, widget ids, thresholds and cipher parameters. initInts fills it before
     * anything else reads it.
     */
    private static int[] intConstants;
    @Inject
    public BuyHerbBoxes(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
    {
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    public boolean run()
    {
        // The toggle is turned into 1 or 0 only so the helper can test it; when the toggle is off,
        // nothing else is checked.
        if (isZero(config.herbBox() ? 1 : 0))
        {
            return intConstants[0] != 0;
        }

        if (isNonZero(client.isInInstancedRegion() ? 1 : 0))
        {
            return intConstants[0] != 0;
        }

        List<Item> herbBox = Inventory.getAll(stringTable[intConstants[0]]);

        // This guard only stops when the inventory holds no matching boxes, so boxes already held
        // are still opened even when the inventory is nearly full.
        if (isLessThan(Inventory.getFreeSlots(), intConstants[2]) && isZero(herbBox.size()))
        {
            return intConstants[0] != 0;
        }

        // Opening held boxes comes before any buying, so bought boxes are emptied on the next call
        // before another purchase is tried.
        if (isPositive(herbBox.size()))
        {
            // Acts on every item whose name starts with one table entry, which can be a wider
            // match than the exact-name lookup used for herbBox.
            Inventory.doActions(item -> item.getName().startsWith(stringTable[intConstants[10]]), stringTable[intConstants[1]]);
            return intConstants[1] != 0;
        }
        int herbBoxesBought = Static.getClient().getVarbitValue(intConstants[3]);
        // Passing this check guarantees intConstants[4] - herbBoxesBought is positive in the point
        // check below.
        if (isGreaterOrEqual(herbBoxesBought, intConstants[4]))
        {
            return intConstants[0] != 0;
        }
        // Points must cover all boxes still purchasable
        int herbBoxPointsOnPlayer = Vars.getVarp(NmzConstants.HERB_BOX_POINTS_VARP);
        // Example: if intConstants[4] were 10 and 4 boxes had been bought, the balance must reach
        // 6 times intConstants[5] for the code to continue.
        if (isLessThan(herbBoxPointsOnPlayer, intConstants[5] * (intConstants[4] - herbBoxesBought)))
        {
            return intConstants[0] != 0;
        }
        int overloads = Static.getClient().getVarbitValue(NmzConstants.OVERLOADS_VARBIT);
        int absorptions = Static.getClient().getVarbitValue(NmzConstants.ABSORPTIONS_VARBIT);
        // The stored varbit counts are added to the inventory counts from fenveRa, and both totals
        // must reach their config targets before points are spent on boxes. The second test is
        // written as !isLessThan, which is the same as >=.
        if (isGreaterOrEqual(overloads + fenveRa.countOverloads(), config.overload()) && !isLessThan(absorptions + fenveRa.countAbsorptions(), config.absorption()))
        {
            // When this widget exists and is visible, the herb box entry is clicked; otherwise the
            // code falls through and interacts with a nearby object.
            Widget widget = Widgets.get(intConstants[6], intConstants[1], intConstants[1]);

            if (isNotNull(widget) && !isZero(widget.isVisible() ? 1 : 0))
            {
                Widget herbBoxWidget = Widgets.get(intConstants[6], NmzConstants.HERB_BOX_WIDGET_CHILD, NmzConstants.HERB_BOX_WIDGET_GRANDCHILD);

                // A missing herb box child ends the call without interacting, and the next call
                // checks again.
                if (isNull(herbBoxWidget))
                {
                    return intConstants[0] != 0;
                }
                herbBoxWidget.interact(stringTable[intConstants[2]]);
                return intConstants[1] != 0;
            }

            // Printed on every call that reaches this point while the widget is closed.
            System.out.println(stringTable[intConstants[7]]);

            TileObject nearest = TileObjects.getNearest(stringTable[intConstants[8]]);
            if (isNull(nearest))
            {
                return intConstants[0] != 0;
            }
            nearest.interact(stringTable[intConstants[9]]);
            return intConstants[1] != 0;
        }
        // Reached when either potion total is below its target, so no points are spent.
        return intConstants[0] != 0;
    }
    static
    {
        // initInts must run first, because initStrings indexes with intConstants and the decrypt
        // helpers read intConstants[7] and intConstants[12].
        initInts();
        initStrings();
    }
    private static void initStrings() {
        // The array length is intConstants[11], and every index assigned below must stay inside
        // it.
        stringTable = new String[intConstants[11]];
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[1]] = xorDecode("", "");
        stringTable[intConstants[7]] = xorDecode("", "");
        stringTable[intConstants[8]] = xorDecode("", "");
        stringTable[intConstants[9]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptDefault("", "");
        stringTable[intConstants[10]] = decryptDes("", "");
    }
    private static void initInts() {
        intConstants = new int[13];
        intConstants[0] = (0x28 ^ 0x7A) & ~(0x90 ^ 0xC2);
        intConstants[1] = " ".length();
        intConstants[2] = 0x6E ^ 0x6B;
        intConstants[3] = -"   ".length() & (~0x6080 & 0x6FFB);
        intConstants[4] = 0x68 ^ 0x67;
        intConstants[5] = ~0xC2 & 0x25DE;
        intConstants[6] = 92 + 109 - 198 + 203;
        intConstants[7] = "  ".length();
        intConstants[8] = "   ".length();
        intConstants[9] = 0xC2 ^ 0xC6;
        intConstants[10] = 0x1D ^ 0x1B;
        intConstants[11] = 0xD4 ^ 0xAF ^ (0xF4 ^ 0x88);
        intConstants[12] = 0x7C ^ 0x78 ^ (0x72 ^ 0x7E);
    }
    private static boolean isZero(int n) {
        return n == 0;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }
    private static boolean isPositive(int n) {
        return n > 0;
    }
    private static boolean isNull(Object object) {
        return object == null;
    }
    private static boolean isNotNull(Object object) {
        return object != null;
    }
    /**
     * A failure anywhere, whether in the digest, the cipher setup or the Base64 data, is printed
     * and turns into null in the table slot.
     */
    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // The digest of the key is cut or zero-padded by Arrays.copyOf to intConstants[12]
            // bytes to form the DES key.
            byte[] secretKey2 = Arrays.copyOf(messageDigest.digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[12]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey2, "DES");
            Cipher instance = Cipher.getInstance("DES");
            // intConstants[7] is the length of a two-space string, 2, which is
            // Cipher.DECRYPT_MODE.
            instance.init(intConstants[7], secretKeySpec);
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
            // The key index wraps by modulo. For example, a three-char text with a two-char key
            // uses key chars 0, 1, then 0.
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++n2;
            // never true
            if (-"  ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    /**
     * Unlike decryptDes, the whole digest is used as the key with no truncation, and the algorithm
     * comes from the getInstance names.
     */
    private static String decryptDefault(String encryptedText, String secretKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[7], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
