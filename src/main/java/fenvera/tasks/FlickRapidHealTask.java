package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Flick Rapid Heal",
        priority = 2,
        blocking = true
)
public class FlickRapidHealTask extends Task
{
    private static String[] strings;
    private static int[] constants;
    
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    private Random random;

    static {
        initConstants();
        initStrings();
    }

    @Inject
    public FlickRapidHealTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.random = new Random();
        this.zone = zone;
        this.config = config;
        this.client = client;
    }
    
    @Override
    public boolean run()
    {
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return FlickRapidHealTask.constants[0] != 0;
        }
        if (isAtLeast(Skills.getLevel(Skill.PRAYER), FlickRapidHealTask.constants[1])) {
            if (!isNotPositive(Skills.getBoostedLevel(Skill.PRAYER))) {
            	final Widget w = Widgets.get(Prayer.RAPID_HEAL.getWidgetInfo());
                
                if (isNull(w)) {
                    return FlickRapidHealTask.constants[0] != 0;
                }
                if (isNonZero(Prayers.isEnabled(Prayer.RAPID_HEAL) ? 1 : 0)) {
                    WidgetPackets.widgetFirstOption(w);
                }
                else {
                    // Toggle on and straight back off to flick the prayer
                    WidgetPackets.widgetFirstOption(w);
                    WidgetPackets.widgetFirstOption(w);
                }
                System.out.println(FlickRapidHealTask.strings[0]);
                sleep(this.random.nextInt(FlickRapidHealTask.constants[2]) + FlickRapidHealTask.constants[3]);
                return FlickRapidHealTask.constants[4] != 0;
            }
        }
        return FlickRapidHealTask.constants[0] != 0;
    }

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isNotPositive(int n) {
		return n <= 0;
	}

	private static boolean isAtLeast(int n, int n2) {
		return n >= n2;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	private static void initStrings() {
		strings = new String[constants[4]];
		strings[constants[0]] = xorDecode("", "");
	}

	private static void initConstants() {
		constants = new int[5];
		constants[0] = 0;
		constants[1] = 22;
		constants[2] = 76;
		constants[3] = 20;
		constants[4] = " ".length();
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

}
