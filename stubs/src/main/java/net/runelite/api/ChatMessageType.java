// Stand-in for the Squire client's API (stubs/): kinds of chat message.
package net.runelite.api;

public enum ChatMessageType
{
	GAMEMESSAGE,
	SPAM,
	WELCOME,
	PUBLICCHAT
}
