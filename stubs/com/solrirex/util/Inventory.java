// Stand-in for the billing helper's inventory: what the player owns (nothing, with the stand-in store).
package com.solrirex.util;

public class Inventory {
}
