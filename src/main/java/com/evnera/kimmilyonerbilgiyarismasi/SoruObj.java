package com.evnera.kimmilyonerbilgiyarismasi;

/**
 * One question of the database: its text, the four options, the right letter ("A".."D") and its
 * level.
 */
public class SoruObj {

    private final String soru, a, b, c, d, dogruCevap;
    private final int sira;

    public SoruObj(String soru, String a, String b, String c, String d, String dogruCevap, int sira) {
        this.soru = soru;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.dogruCevap = dogruCevap;
        this.sira = sira;
    }

    public String getSoru() {
        return soru;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getDogruCevap() {
        return dogruCevap;
    }

    public int getSira() {
        return sira;
    }
}
