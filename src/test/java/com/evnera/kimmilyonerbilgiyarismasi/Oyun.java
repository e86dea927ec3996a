package com.evnera.kimmilyonerbilgiyarismasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Test helpers: start the game from the launcher, answer, and run the main looper's timers.
 */
final class Oyun {

    private Oyun() {
    }

    /** Starts the launcher, sets the sound choice, presses start and opens the game it asks for. */
    static FullscreenActivity baslat(boolean ses) {
        AnaSayfaActivity ana = Robolectric.setupActivity(AnaSayfaActivity.class);
        ((CheckBox) ana.findViewById(R.id.chkSes)).setChecked(ses);
        ana.findViewById(R.id.btnBasla).performClick();
        Intent intent = shadowOf(ana).getNextStartedActivity();
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    static void bekle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String yazi(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String yazi(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tikla(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static LinearLayout sik(FullscreenActivity a, String harf) {
        return "A".equals(harf) ? a.cevapA : "B".equals(harf) ? a.cevapB : "C".equals(harf) ? a.cevapC : a.cevapD;
    }

    static String yanlis(FullscreenActivity a) {
        return a.DogruCevap.equals("A") ? "B" : "A";
    }

    /** Picks an option, confirms it and waits out the 3 s suspense (the clock may run a little late). */
    static void cevapla(FullscreenActivity a, String harf) {
        sik(a, harf).performClick();
        tikla(dialog(), R.id.btnEvet);
        bekle(3200);
    }

    /** Answers n questions right, each time going on to the next one. */
    static void ilerle(FullscreenActivity a, int n) {
        for (int i = 0; i < n; i++) {
            cevapla(a, a.DogruCevap);
            tikla(a.b, R.id.btnSonrakiSoru);
            bekle(2000);
        }
    }

    static SharedPreferences tercihler() {
        return MyApp.getContext().getSharedPreferences("my", Context.MODE_PRIVATE);
    }

    /** Plays a game that is withdrawn at once; returns the result screen it opens, if any. */
    static Intent cekil() {
        FullscreenActivity a = baslat(false);
        a.btnCekil.performClick();
        tikla(dialog(), R.id.btnEvet);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Checks the result dialog's outcome and prize, then that its ANASAYFA button closes the game. */
    static void bitti(FullscreenActivity a, String sonuc, String odul) {
        assertEquals(sonuc + "\nPara Ödülü Miktarı:", yazi(a.b, R.id.txtEminMisin));
        assertEquals(odul, yazi(a.b, R.id.btnOdul));
        tikla(a.b, R.id.btnSonrakiSoru);
        assertTrue(a.isFinishing());
    }

    /** Whether the view's background has the colour of the given shape. */
    static boolean zemin(View v, int shape) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor()
                == ((GradientDrawable) v.getContext().getDrawable(shape)).getColor().getDefaultColor();
    }
}
