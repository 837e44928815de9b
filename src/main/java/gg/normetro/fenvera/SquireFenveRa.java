/*
 * Automates a combat routine from the base SquirePlugin, supplying its task classes and shared
 * state for those tasks to read. onStart resets the active flag, adds the info box overlay,
 * registers the equipment listener and fills itemIds; onStop undoes the overlay and listener. Game
 * chat messages switch the active flag and refresh itemIds. The two count methods total values
 * parsed from matching inventory item names. The nine static strings used for matching and parsing
 * are built once when the class loads.
 */
package gg.normetro.fenvera;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.fenvera.overlay.NMZInfoBox;

import fenvera.tasks.EquipmentIdProvider;
import fenvera.tasks.AttackNpcTask;
import fenvera.tasks.DrinkAbsorptionTask;
import fenvera.tasks.DrinkOverloadTask;
import fenvera.tasks.FlickRapidHealTask;
import fenvera.tasks.LowerHpTask;
import fenvera.tasks.PickPowerUpTask;
import fenvera.tasks.PrayerFlickTask;
import fenvera.tasks.SwapGearTask;
import fenvera.tasks.SwitchAttackStyleTask;
import fenvera.tasks.SpecialAttackTask;
import fenvera.tasks.BuyHerbBoxes;
import fenvera.tasks.StartDream;
import fenvera.tasks.EnterDreamTask;
import fenvera.tasks.GetAbsorptionTask;
import fenvera.tasks.SipPotionTask;
import fenvera.tasks.RestoreHpTask;
import fenvera.tasks.CheckPrayerTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
		name = "Squire Nightmare Zone",
		enabledByDefault = false
)
public class SquireFenveRa extends SquirePlugin
{
	@Inject
	@Getter
	private SquireFenveRaConfig config;

	@Inject
	private NMZInfoBox infoBox;

	@Inject
	private EquipmentIdProvider eventListener;

	@Inject
	private OverlayManager overlayManager;

	/**
	 * Emptied on every config change; nothing in this class adds to it.
	 */
	@Getter
	private final HashSet<Prayer> prayers = new HashSet<Prayer>();

	@Inject
	private EventBus eventBus;

	@Getter
	@Setter
	private InventorySetup inventorySetup;

	/**
	 * Becomes true when a game message contains str4 and false when one contains str5 or str6;
	 * onStart puts it back to false.
	 */
	@Getter
	@Setter
	private boolean active = false;

	/**
	 * Starts as an empty array so the getter does not return null before onStart runs.
	 */
	@Getter
	private int[] itemIds = new int[0];

	@Override
	protected void onStart() {
		active = false;
		overlayManager.add(infoBox);
		inventorySetup = new InventorySetup();
		eventBus.register(eventListener);
		itemIds = getFilteredIds();
		// Prints the equipment ids found at start to standard output.
		System.out.println(Arrays.toString(itemIds));
	}

	@Override
	protected void onStop()
	{
		overlayManager.remove(infoBox);
		// Mirrors the register call in onStart, so the listener gets no events while the plugin is
		// stopped.
		eventBus.unregister(eventListener);
	}

	@Override
	protected Class<?>[] tasks()
	{
		return new Class<?>[]{
				PrayerFlickTask.class,
				SwapGearTask.class,
				SpecialAttackTask.class,
				PickPowerUpTask.class,
				DrinkAbsorptionTask.class,
				DrinkOverloadTask.class,
				LowerHpTask.class,
				AttackNpcTask.class,
				FlickRapidHealTask.class,
				RestoreHpTask.class,
				BuyHerbBoxes.class,
				SipPotionTask.class,
				GetAbsorptionTask.class,
				StartDream.class,
				EnterDreamTask.class,
				CheckPrayerTask.class,
				SwitchAttackStyleTask.class
		};
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{

		ChatMessageType type = event.getType();
		String message = event.getMessage();

		// Only game, spam and welcome messages can change state; every other chat type is ignored.
		if (type != ChatMessageType.GAMEMESSAGE && type != ChatMessageType.SPAM && type != ChatMessageType.WELCOME)
		{
			return;
		}

		if (message.contains(str4))
		{
			active = true;
			itemIds = getFilteredIds();
		}

		// This check runs after the str4 check, so a message containing both str4 and str5 or str6
		// leaves active false.
		if (message.contains(str5) || message.contains(str6))
		{
			active = false;
		}
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		// Clears on a change to any config key, in any group.
		prayers.clear();
	}

	/**
	 * Moves the positive ids to the front of the array returned by getIds and then copies that
	 * prefix. For example, [0, 4151, -1, 1163] is rewritten as [4151, 1163, -1, 1163] and the
	 * result is [4151, 1163].
	 */
	public int[] getFilteredIds()
	{
		int[] ids = EquipmentSetup.get().getIds();
		int index = 0;
		for (int i = 0; i < ids.length; ++i)
		{
			if (ids[i] > 0)
			{
				ids[index++] = ids[i];
			}
		}
		return Arrays.copyOf(ids, index);
	}

	public int countOverloads()
	{
		// Each name containing str8 has regex str0 replaced by str1, and what remains is parsed as
		// an int and summed. An empty inventory gives 0. A name that leaves non-digit text throws
		// NumberFormatException.
		var all = Inventory.getAll(item -> item.getName().contains(str8));
		int amount = 0;
		for (var item : all)
		{
			String name = item.getName();
			String suffix = name.replaceAll(str0, str1);
			amount += Integer.parseInt(suffix);
		}
		return amount;
	}

	/**
	 * Works like countOverloads, but matches str7 and replaces regex str2 with str3 before
	 * parsing.
	 */
	public int countAbsorptions() {
		// Filter items based on the condition
		List<Item> allItems = Inventory.getAll(item -> item.getName().contains(str7));

		int amount = 0;

		// Loop through each filtered item
        for (Item allItem : allItems) {
            String name = allItem.getName();
            String suffix = name.replaceAll(str2, str3);

            // Parse and sum the values
            amount += Integer.parseInt(suffix);
        }

        return amount;
	}

	/**
	 * Lets Guice build the injected config from ConfigManager.
	 */
	@Provides
	SquireFenveRaConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireFenveRaConfig.class);
	}

	private static String str0;
	private static String str1;
	private static String str2;
	private static String str3;
	private static String str4;
	private static String str5;
	private static String str6;
	private static String str7;
	private static String str8;

	static {
		// Runs once at class load, before any instance method can read the strings.
		initStrings();
	}

	private static void initStrings() {
		str0 = decodeXor("", "");
		str1 = decryptDes("", "");
		str2 = decryptWithDigest("", "");
		str3 = decryptWithDigest("", "");
		str4 = decodeXor("", "");
		str5 = decodeXor("", "");
		str6 = decodeXor("", "");
		str7 = decryptDes("", "");
		str8 = decryptDes("", "");
	}

	/**
	 * Base64-decodes the first argument into UTF-8 text. Each character is then XORed with the key
	 * character at the same index modulo the key length, so the key repeats across longer input.
	 */
	private static String decodeXor(String str, String text) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] chars = text.toCharArray();

		int length = 0;
		char[] temporary = str.toCharArray();
		for (int i = 0, l = temporary.length; i < l; i++) {
			char ch = temporary[i];
			sb.append((char) (ch ^ chars[length % chars.length]));
			++length;
		}
		return String.valueOf(sb);
	}

	/**
	 * The key is the first 8 bytes of the digest of plainData, as DES requires an 8-byte key. Any
	 * exception is printed and null is returned, so callers can receive null.
	 */
	private static String decryptDes(String encryptedData, String plainData) {
		try {
			MessageDigest keyHash = MessageDigest.getInstance("");
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyHash.digest(plainData.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedData), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike decryptDes, this uses the full digest as the key. On any failure it likewise prints
	 * the stack trace and returns null.
	 */
	private static String decryptWithDigest(String encryptedData, String plainData) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyBytes = digest.digest(plainData.getBytes(StandardCharsets.UTF_8));

			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);

			byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decodedData);

			return new String(decryptedBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
