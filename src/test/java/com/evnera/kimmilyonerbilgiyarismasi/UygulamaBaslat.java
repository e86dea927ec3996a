/*
 * Runs the launcher and the first game screen under Robolectric's native graphics at an 800 by 450
 * dp landscape size. It prints the launcher's texts, then the question, options, clock and prize
 * ladder of the game started from the launcher's own intent. Both screens are saved as PNG. Native
 * graphics mode is what makes the drawing produce real pixels.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

import static com.evnera.kimmilyonerbilgiyarismasi.Oyun.bekle;
import static com.evnera.kimmilyonerbilgiyarismasi.Oyun.yazi;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the launcher under Robolectric,
 * presses start, prints what the game screen shows and writes a screenshot of both screens to
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
public class UygulamaBaslat {

    @Test
    public void baslat() throws Exception {
        AnaSayfaActivity ana = Robolectric.setupActivity(AnaSayfaActivity.class);
        System.out.println("== Ana sayfa: " + yazi(ana, R.id.btnBasla) + ", " + yazi(ana, R.id.chkSes));
        ekranGoruntusu(ana, "target/ekran-anasayfa.png");
        ana.findViewById(R.id.btnBasla).performClick();
        Intent intent = shadowOf(ana).getNextStartedActivity();
        FullscreenActivity oyun = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        // One second of looper time lets the game's posted start-up steps run before its texts are
        // read.
        bekle(1000);
        System.out.println("== Oyun ekranı (ses: " + intent.getBooleanExtra("seslimi", false) + ")");
        System.out.println("Soru: " + yazi(oyun, R.id.txtSoru));
        System.out.println("A: " + yazi(oyun, R.id.cvpA) + "   B: " + yazi(oyun, R.id.cvpB));
        System.out.println("C: " + yazi(oyun, R.id.cvpC) + "   D: " + yazi(oyun, R.id.cvpD));
        System.out.println("Süre: " + yazi(oyun, R.id.chronometerTxt));
        // Prize rungs listed from level 12 down to level 1, as printed.
        int[] oduller = {R.id.odul12, R.id.odul11, R.id.odul10, R.id.odul9, R.id.odul8, R.id.odul7,
                R.id.odul6, R.id.odul5, R.id.odul4, R.id.odul3, R.id.odul2, R.id.odul1};
        for (int id : oduller) {
            System.out.println("  " + yazi(oyun, id));
        }
        ekranGoruntusu(oyun, "target/ekran-oyun.png");
        System.out.println("== Ekran görüntüleri: target/ekran-anasayfa.png, target/ekran-oyun.png");
    }

    static void ekranGoruntusu(Activity a, String dosya) throws Exception {
        View v = a.getWindow().getDecorView();
        // The pixel size comes from the display metrics that the Config qualifiers set.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // An exact measure and layout at the display size give the decor view the bounds that draw
        // paints into the bitmap.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so target/ must already exist in the working
        // directory.
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
