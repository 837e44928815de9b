// Stand-in for the Squire client's API (stubs/): an inventory setup; the plugin only creates one.
package gg.normetro.api;

public class InventorySetup
{
}
