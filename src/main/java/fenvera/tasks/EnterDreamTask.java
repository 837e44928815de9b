package fenvera.tasks;

import gg.normetro.client.Squire;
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
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Enter Dream",
        priority = 1,
        blocking = true
)
public class EnterDreamTask extends Task {
    private static final String ERROR_MESSAGE = decryptDes("", "");
    private static final String WIDGET_MESSAGE = decryptWithDigestKey("", "");
    private static final String OBJECT_ACTION = decryptDes("", "");
    private static final String OBJECT_NAME = decodeXor("", "");
    private static final String REQUIRED_ACTION = decryptDes("", "");

    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public EnterDreamTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client) {
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) return false;
        if (Static.getClient().getVarbitValue(NmzConstants.DREAM_SETUP_VARBIT) == 0) return false;

        int absorptions = fenveRa.countAbsorptions();
        if (absorptions < config.absorption()) return false;

        int overloads = fenveRa.countOverloads();
        if (overloads < config.overload()) return false;

        int points = Static.getClient().getVarbitValue(NmzConstants.POINTS_VARBIT);
        if (points < 26) {
            Log.error(ERROR_MESSAGE);
            Squire.stop();
            return true;
        }

        if (!Movement.shouldWalk()) return false;

        Widget w = Widgets.get(NmzConstants.DREAM_WIDGET_GROUP, NmzConstants.DREAM_WIDGET_CHILD);
        if (w != null && w.isVisible()) {
            w.interact(0,
                    30,
                    -1,
                    w.getId()
            );
            System.out.println(WIDGET_MESSAGE);
            return true;
        }

        TileObject pool = TileObjects.getNearest(object -> object.getName().contains(OBJECT_NAME) &&
                object.hasAction(new String[]{
                        REQUIRED_ACTION
                })
        );
        if (pool == null) return false;
        pool.interact(OBJECT_ACTION);
        return true;
    }

    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data, then XORs each char with the repeating key
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
