package com.evnera.kimmilyonerbilgiyarismasi;

/**
 * The jokers and the congratulation notice that share the joker dialog.
 */
public enum Joker {
    KESINDOGRU, DEGISTIR, CIFTCEVAP, TELEFON, SEYIRCI, ELLIELLI, TEBRIK
}
