package com.evnera.kimmilyonerbilgiyarismasi.inapp;

/**
 * In-app billing: the listener types that the game screen declares.
 */
public class IabHelper {

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
