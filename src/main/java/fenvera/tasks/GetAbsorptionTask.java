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
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Get Absorption",
        priority = 6,
        blocking = true
)
public class GetAbsorptionTask extends Task {
    private static final String DIALOG_TEXT = decodeXor("", "");
    private static final String OBJECT_NAME = decryptWithDigestKey("", "");
    private static final String OBJECT_ACTION = decodeXor("", "");

    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public GetAbsorptionTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client) {
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) return false;

        int absorptions = fenveRa.countAbsorptions();
        if (absorptions >= config.absorption()) return false;

        if (Dialog.isEnterInputOpen() && Dialog.getText().contains(DIALOG_TEXT)) {
            Dialog.enterAmount(config.absorption() - absorptions);
            return true;
        }

        TileObject pool = TileObjects.getNearest(new String[]{
                OBJECT_NAME
        });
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
