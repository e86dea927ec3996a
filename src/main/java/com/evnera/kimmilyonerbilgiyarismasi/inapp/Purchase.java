package com.evnera.kimmilyonerbilgiyarismasi.inapp;

/**
 * One owned purchase.
 */
public class Purchase {
}
