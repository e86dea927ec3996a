/*
 * Robolectric tests of game rules. Each test starts a game through Oyun.baslat and advances the
 * main looper's virtual clock with bekle. Dialogs are read as the latest one shown, so each check
 * sees the dialog the preceding click opened. The tests cover timer length by level, the 50:50 and
 * audience jokers for each right letter, ad removal through the "reklamkaldir" preference, and the
 * database's level filter.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

import static com.evnera.kimmilyonerbilgiyarismasi.Oyun.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.evnera.kimmilyonerbilgiyarismasi.dbworks.DatabaseAccess;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The game's rules: timers by level, the 50:50 and audience jokers for every right
 * option, ad removal and the level of a drawn question.
 */
@RunWith(RobolectricTestRunner.class)
public class KuralTest {

    @Test
    public void sureUcuncuSeviyedenAltmisSaniyeYedinciden() {
        FullscreenActivity a = baslat(false);
        // Two right answers reach level 3. The 2 s waited inside ilerle plus 57 s makes 59 s, so
        // a.b still carries the last correct-answer text. With 1.5 s more the 60 s limit passes,
        // and the time-up result pays the 2000 TL reached.
        ilerle(a, 2);
        bekle(57000);
        assertEquals("Tebrikler! Doğru Cevap\nPara Ödülü Miktarı:", yazi(a.b, R.id.txtEminMisin));
        bekle(1500);
        assertEquals("Süre Doldu.\nPara Ödülü Miktarı:", yazi(a.b, R.id.txtEminMisin));
        assertEquals("2000 TL", yazi(a.b, R.id.btnOdul));

        FullscreenActivity b = baslat(false);
        ilerle(b, 6);
        // At the seventh question the clock text is empty, and after ten more minutes a.b still
        // shows the last correct answer: no time-up happens.
        assertEquals("", yazi(b, R.id.chronometerTxt));
        bekle(600000);
        assertEquals("Tebrikler! Doğru Cevap\nPara Ödülü Miktarı:", yazi(b.b, R.id.txtEminMisin));
    }

    @Test
    public void elliElliVeSeyirciHerDogruSikta() {
        for (String harf : new String[]{"A", "B", "C", "D"}) {
            FullscreenActivity a = baslat(false);
            // Overwriting DogruCevap makes the jokers treat harf as the right option, so every
            // letter A to D gets tried.
            a.DogruCevap = harf;
            List<BarEntry> bars = seyirci(a, 4);
            for (int i = 0; i < 4; i++) {
                // Every other bar must be strictly lower than the right option's bar.
                if (i != "ABCD".indexOf(harf)) {
                    assertTrue(harf, bars.get("ABCD".indexOf(harf)).getVal() > bars.get(i).getVal());
                }
            }

            FullscreenActivity b = baslat(false);
            b.DogruCevap = harf;
            b.jokerYariyariya.performClick();
            assertEquals("Yarı Yarıya Joker Hakkı", yazi(dialog(), R.id.txt));
            assertFalse(b.jokerYariyariya.isEnabled());
            int bos = 0;
            for (TextView t : new TextView[]{b.cvpA, b.cvpB, b.cvpC, b.cvpD}) {
                bos += t.getText().length() == 0 ? 1 : 0;
            }
            // 50:50 must blank exactly two option texts while the right option keeps its text.
            assertEquals(2, bos);
            assertNotEquals("", sikMetni(b, harf));
            bars = seyirci(b, 2);
            BarData data = ((BarChart) dialog().findViewById(R.id.barChart)).getData();
            // The right letter's position among the two x labels finds its bar; 1 - dogru is the
            // other one (0 gives 1, 1 gives 0).
            int dogru = data.getXVals().indexOf(harf);
            assertTrue(bars.get(dogru).getVal() > bars.get(1 - dogru).getVal());
        }
    }

    @Test
    public void reklamKaldirildiysaReklamGosterilmez() {
        // commit() writes synchronously, so the flag is stored before the game reads preferences.
        tercihler().edit().putInt("reklamkaldir", 1).commit();
        FullscreenActivity a = baslat(false);
        assertFalse(a.mInterstitialAd.isLoaded());
        bekle(1000);
        // With ads allowed the banner shows "Reklam" after 250 ms; here it is still empty after a
        // full second.
        assertEquals("", yazi(a, R.id.adView));
        assertNull(cekil());
        // Two withdrawn games in a row open no result screen, whereas without the flag the second
        // one does.
        assertNull(cekil());
    }

    @Test
    public void rastgeleSoruKendiSeviyesinden() {
        DatabaseAccess db = DatabaseAccess.getInstance(MyApp.getContext());
        db.open();
        // Covers levels 1 to 12 with ten draws each. Every draw must be of the asked level and
        // differ in text from the draw just before it.
        for (int sira = 1; sira <= 12; sira++) {
            String onceki = null;
            for (int i = 0; i < 10; i++) {
                SoruObj soru = db.getSoru(sira);
                assertEquals(sira, soru.getSira());
                assertNotEquals(onceki, soru.getSoru());
                onceki = soru.getSoru();
            }
        }
        db.close();
    }

    /** Opens the audience joker; checks the bars sum to 100 and returns them. */
    private static List<BarEntry> seyirci(FullscreenActivity a, int sayi) {
        a.jokerSeyirci.performClick();
        BarData data = ((BarChart) dialog().findViewById(R.id.barChart)).getData();
        List<BarEntry> bars = data.getDataSet().getEntries();
        assertEquals(sayi, bars.size());
        assertEquals(sayi, data.getXVals().size());
        float toplam = 0;
        for (BarEntry e : bars) {
            toplam += e.getVal();
        }
        // Zero tolerance: the percentages must add to exactly 100.
        assertEquals(100f, toplam, 0f);
        tikla(dialog(), R.id.btnJokerTamam);
        return bars;
    }

    private static String sikMetni(FullscreenActivity a, String harf) {
        // Child 1 of an option's row is taken as that option's text view.
        return ((TextView) sik(a, harf).getChildAt(1)).getText().toString();
    }
}
