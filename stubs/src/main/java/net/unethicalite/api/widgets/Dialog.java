// Stand-in for the Squire client's API (stubs/): the scene's open dialog.
package net.unethicalite.api.widgets;

import gg.normetro.client.SceneClient;

import java.util.List;
import java.util.function.Predicate;

public final class Dialog
{
	private Dialog()
	{
	}

	private static List<String> options()
	{
		return SceneClient.get().list("dialog.options", "\\|");
	}

	public static boolean isOpen()
	{
		// Open only when text or options are set, whatever the continue flag says; the client
		// reads the dialog widgets instead.
		return !getText().isEmpty() || isViewingOptions();
	}

	public static boolean canContinue()
	{
		return SceneClient.get().flag("dialog.continue");
	}

	public static boolean isViewingOptions()
	{
		return !options().isEmpty();
	}

	public static boolean isEnterInputOpen()
	{
		return SceneClient.get().flag("dialog.input");
	}

	public static String getText()
	{
		return SceneClient.get().value("dialog.text", "");
	}

	public static boolean hasOption(String option)
	{
		return options().contains(option);
	}

	public static boolean hasOption(Predicate<String> filter)
	{
		return options().stream().anyMatch(filter);
	}

	public static void continueSpace()
	{
		SceneClient.get().act("dialog continue");
	}

	public static void chooseOption(String option)
	{
		SceneClient.get().act("dialog option: " + option);
	}

	public static void enterAmount(int amount)
	{
		SceneClient.get().act("dialog amount: " + amount);
	}
}
