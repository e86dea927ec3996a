/*
 * Holds owned purchases keyed by product id; hasPurchase only checks whether that key is present.
 */
package com.evnera.kimmilyonerbilgiyarismasi.inapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases owned, by product id.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
