package gg.normetro.fenvera.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.fenvera.SquireFenveRa;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class NMZInfoBox extends OverlayPanel {
    private final SquireFenveRa fenveRa;
    private final TaskManager taskManager;
    private static int[] intConstants;
    private static String[] stringTable;

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initStringTable() {
        NMZInfoBox.stringTable = new String[NMZInfoBox.intConstants[6]];
        NMZInfoBox.stringTable[NMZInfoBox.intConstants[1]] = desDecrypt("", "");
        NMZInfoBox.stringTable[NMZInfoBox.intConstants[4]] = desDecrypt("", "");
        NMZInfoBox.stringTable[NMZInfoBox.intConstants[5]] = xorDecode("", "");
    }

    private static void initIntConstants() {
        NMZInfoBox.intConstants = new int[8];
        NMZInfoBox.intConstants[0] = 10;
        NMZInfoBox.intConstants[1] = 0;
        NMZInfoBox.intConstants[2] = 193;
        NMZInfoBox.intConstants[3] = 20;
        NMZInfoBox.intConstants[4] = 1;
        NMZInfoBox.intConstants[5] = 2;
        NMZInfoBox.intConstants[6] = 3;
        NMZInfoBox.intConstants[7] = 8;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (NMZInfoBox.isNonZero(this.fenveRa.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        this.panelComponent.setBorder(new Rectangle(NMZInfoBox.intConstants[0], NMZInfoBox.intConstants[0], NMZInfoBox.intConstants[0], NMZInfoBox.intConstants[0]));
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(stringTable[NMZInfoBox.intConstants[1]]).build());
        this.panelComponent.setPreferredSize(new Dimension(NMZInfoBox.intConstants[2] + NMZInfoBox.intConstants[3], NMZInfoBox.intConstants[1]));
        Duration duration = Duration.between(this.fenveRa.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringTable[NMZInfoBox.intConstants[4]]).right(Time.format(duration)).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringTable[NMZInfoBox.intConstants[5]]).right(this.taskManager.getCurrentTask()).build());
        return super.render(graphics);
    }

    private static String desDecrypt(String value, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), NMZInfoBox.intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(NMZInfoBox.intConstants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs each character with the repeating key
    private static String xorDecode(String encryptedText, String key) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedText = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = NMZInfoBox.intConstants[1];
        char[] stringChar = encryptedText.toCharArray();
        int length = stringChar.length;
        int index = NMZInfoBox.intConstants[1];
        while (NMZInfoBox.isLessThan(index, length)) {
            decryptedText.append((char) (stringChar[index] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(decryptedText);
    }

    @Inject
    public NMZInfoBox(SquireFenveRa fenveRa) {
        this.fenveRa = fenveRa;
        this.taskManager = fenveRa.getManager();
        this.setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    static {
        NMZInfoBox.initIntConstants();
        NMZInfoBox.initStringTable();
    }
}
