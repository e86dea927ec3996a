/*
 * Robolectric tests that play whole games from the launcher. Oyun.baslat opens FullscreenActivity
 * with the sound extra, clicks drive options, jokers and the withdraw button, and bekle moves the
 * main looper's clock so the game's timed steps fire. Outcomes are read from a.b (the result
 * dialog), the latest dialog, the started-activity queue, the "my" preferences and messages logged
 * under the "PlayGames" tag.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

import static com.evnera.kimmilyonerbilgiyarismasi.Oyun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The game as a player meets it: each test starts at the launcher and plays on the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OyunTest {

    @Test
    public void baslatSesSeciminiOyunaVerir() {
        // The checkbox state reaches the game's seslimi flag both checked and unchecked.
        assertTrue(baslat(true).seslimi);
        assertFalse(baslat(false).seslimi);
    }

    @Test
    public void soruEkraniBirinciSeviyeSorusuVeOtuzSaniye() {
        FullscreenActivity a = baslat(false);
        assertEquals(1, a.soru.getSira());
        assertEquals(a.soru.getSoru(), yazi(a, R.id.txtSoru));
        assertEquals(a.soru.getA(), yazi(a, R.id.cvpA));
        assertEquals(a.soru.getD(), yazi(a, R.id.cvpD));
        assertEquals("12  -  1.000.000 TL", yazi(a, R.id.odul12));
        // With no stored right-answer rights, the right-answer joker stays hidden.
        assertEquals(View.GONE, a.jokerKesinCevap.getVisibility());
        // 29.5 s into the first level's 30 s there is no result dialog yet, and the counter reads
        // at most 1.
        bekle(29500);
        assertNull(a.b);
        assertTrue(Integer.parseInt(yazi(a, R.id.chronometerTxt)) <= 1);
    }

    @Test
    public void dogruCevapOnaylanincaYesilVeOdul() {
        FullscreenActivity a = baslat(false);
        LinearLayout dogru = sik(a, a.DogruCevap);
        dogru.performClick();
        // Picking an option disables it while the confirm dialog is open. Answering no enables it
        // again and keeps its plain background.
        assertFalse(dogru.isEnabled());
        assertEquals(a.DogruCevapStr + " cevabından emin misiniz?", yazi(dialog(), R.id.txtEminMisin));
        tikla(dialog(), R.id.btnHayir);
        assertTrue(dogru.isEnabled());
        assertTrue(zemin(dogru, R.drawable.shape));
        dogru.performClick();
        tikla(dialog(), R.id.btnEvet);
        // After confirming, the option is highlighted at 2.8 s and is green by 3.2 s, so the
        // reveal falls between the two.
        bekle(2800);
        assertTrue(zemin(dogru, R.drawable.shapeaktif));
        bekle(400);
        assertTrue(zemin(dogru, R.drawable.shapeyesil));
        assertEquals("Tebrikler! Doğru Cevap\nPara Ödülü Miktarı:", yazi(a.b, R.id.txtEminMisin));
        assertEquals("1000 TL", yazi(a.b, R.id.btnOdul));
        tikla(a.b, R.id.btnSonrakiSoru);
        assertEquals(2, a.soru.getSira());
        assertEquals(a.soru.getSoru(), yazi(a, R.id.txtSoru));
        // Next loads a level-2 question and highlights the second prize rung.
        assertTrue(zemin(a.odul2, R.drawable.shapeaktif));
    }

    @Test
    public void yanlisCevapKirmiziDogruYesilVeOyunBiter() {
        FullscreenActivity a = baslat(false);
        String yanlis = yanlis(a);
        cevapla(a, yanlis);
        // cevapla already waited 3.2 s, so this is 4.9 s after confirming: red and green show but
        // no result dialog yet. At 7.6 s the dialog pays 0 TL, as no safe level was reached.
        bekle(1700);
        assertTrue(zemin(sik(a, yanlis), R.drawable.shapekirmizi));
        assertTrue(zemin(sik(a, a.DogruCevap), R.drawable.shapeyesil));
        assertNull(a.b);
        bekle(2700);
        bitti(a, "Yanlış Cevap", "0 TL");
    }

    @Test
    public void cekilmekUlasilanSeviyeninOdulunuOder() {
        FullscreenActivity a = baslat(false);
        ilerle(a, 1);
        a.btnCekil.performClick();
        assertEquals("Çekilmek İstediğinizden emin misiniz?", yazi(dialog(), R.id.txtEminMisin));
        tikla(dialog(), R.id.btnEvet);
        // After one right answer, withdrawal pays 1000 TL, the prize of the level reached.
        bitti(a, "Yarışmadan Çekildiniz.", "1000 TL");
    }

    @Test
    public void sureDolunca() {
        FullscreenActivity a = baslat(false);
        // 30.2 s passes the 30 s first-level limit: the counter reads 0 and the prize is 0 TL.
        bekle(30200);
        assertEquals("0", yazi(a, R.id.chronometerTxt));
        bitti(a, "Süre Doldu.", "0 TL");
    }

    @Test
    public void barajlarJokerlerVeMilyon() {
        FullscreenActivity a = baslat(false);
        int[] oduller = {1000, 2000, 3000, 5000, 7500, 10000, 30000, 50000, 100000, 200000, 400000};
        for (int i = 0; i < oduller.length; i++) {
            cevapla(a, a.DogruCevap);
            assertEquals(oduller[i] + " TL", yazi(a.b, R.id.btnOdul));
            // Sira read after a right answer is already the next level. The second answer (2000
            // TL) leaves Sira at 3 and the seventh (30000 TL) at 8, which are the safe steps with
            // an extra congratulation dialog over a.b. From Sira 8 on, the double-answer and
            // change-question jokers show.
            boolean baraj = a.Sira == 3 || a.Sira == 8;
            assertEquals(baraj, dialog() != a.b);
            if (baraj) {
                assertTrue(yazi(dialog(), R.id.txt).startsWith("Tebrikler! Baraj Sorusunu"));
            }
            int gorunur = a.Sira >= 8 ? View.VISIBLE : View.GONE;
            assertEquals(gorunur, a.jokerCiftCevap.getVisibility());
            assertEquals(gorunur, a.jokerSoruDegistir.getVisibility());
            tikla(a.b, R.id.btnSonrakiSoru);
            bekle(2000);
            assertEquals(i + 2, a.soru.getSira());
        }
        cevapla(a, a.DogruCevap);
        // The twelfth right answer ends the game with the top prize instead of a next-question
        // step.
        bitti(a, "Tebrikler.\nBÜYÜK ÖDÜLÜ KAZANARAK MİLYONER OLDUNUZ.", "1000000 TL");
    }

    @Test
    public void telefonDogruCevabiSoylerVeDortSaniyeKalir() {
        FullscreenActivity a = baslat(false);
        a.jokerTelefon.performClick();
        String cevap = yazi(dialog(), R.id.txt);
        // The phone answer must name the right letter or its text. Its dialog is still up at 3.8 s
        // and gone by 4.2 s.
        assertTrue(cevap, cevap.contains(a.DogruCevap + " şıkkı") || cevap.contains(a.DogruCevapStr));
        assertFalse(a.jokerTelefon.isEnabled());
        bekle(3800);
        assertTrue(dialog().isShowing());
        bekle(400);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void ciftCevapBirYanlisiAffeder() {
        FullscreenActivity a = baslat(false);
        // Seven right answers reach level 8, where the double-answer joker is available.
        ilerle(a, 7);
        a.jokerCiftCevap.performClick();
        assertFalse(a.jokerCiftCevap.isEnabled());
        bekle(1200);
        String ilk = yanlis(a);
        // ilk is A or B and ikinci is C or D, each chosen to avoid the right letter, so the two
        // picks always differ and both are wrong.
        String ikinci = a.DogruCevap.equals("C") ? "D" : "C";
        cevapla(a, ilk);
        bekle(1700);
        assertTrue(zemin(sik(a, ilk), R.drawable.shapekirmizi));
        // The first wrong pick only turns red: withdrawal stays enabled and the game keeps
        // running.
        assertTrue(a.btnCekil.isEnabled());
        assertFalse(a.isFinishing());
        cevapla(a, ikinci);
        bekle(1700);
        assertTrue(zemin(sik(a, ilk), R.drawable.shapekirmizi));
        assertTrue(zemin(sik(a, ikinci), R.drawable.shapekirmizi));
        bekle(2700);
        // From level 8 the interstitial shows on the first game, and its close opens the result.
        Intent sonuc = shadowOf(a).getNextStartedActivity();
        // The second wrong pick ends the game. The result screen gets 30000, the prize of the last
        // safe level, and tur 0 for a wrong answer.
        assertEquals(30000, sonuc.getIntExtra("odul", -1));
        assertEquals(0, sonuc.getIntExtra("tur", -1));
    }

    @Test
    public void soruDegistirAyniSeviyedenSoruGetirir() {
        FullscreenActivity a = baslat(false);
        ilerle(a, 7);
        String onceki = yazi(a, R.id.txtSoru);
        a.jokerSoruDegistir.performClick();
        assertEquals("Soruyu Değiştir Joker Hakkı", yazi(dialog(), R.id.txt));
        bekle(1200);
        assertFalse(dialog().isShowing());
        assertFalse(a.jokerSoruDegistir.isEnabled());
        // The change-question joker keeps level 8 and shows new question text.
        assertEquals(8, a.soru.getSira());
        assertEquals(a.soru.getSoru(), yazi(a, R.id.txtSoru));
        assertNotEquals(onceki, yazi(a, R.id.txtSoru));
    }

    @Test
    public void kesinCevapBirHakKullanir() {
        // One stored right shows the joker with "Kalan : 1". Confirming spends it and hides the
        // joker, and 3.2 s later the right option is green with 1000 TL.
        tercihler().edit().putInt("dogrucevaphakki", 1).commit();
        FullscreenActivity a = baslat(false);
        assertEquals(View.VISIBLE, a.jokerKesinCevap.getVisibility());
        assertEquals("Kalan : 1", yazi(a, R.id.txtkalan));
        a.jokerKesinCevap.performClick();
        tikla(dialog(), R.id.btnEvet);
        assertEquals(0, tercihler().getInt("dogrucevaphakki", -1));
        assertEquals(View.GONE, a.jokerKesinCevap.getVisibility());
        bekle(3200);
        assertTrue(zemin(sik(a, a.DogruCevap), R.drawable.shapeyesil));
        assertEquals("1000 TL", yazi(a.b, R.id.btnOdul));
    }

    @Test
    public void skorlarVeBasarimlar() {
        FullscreenActivity a = baslat(false);
        ilerle(a, 3);
        cevapla(a, yanlis(a));
        // The first game pays 2000, a wrong answer after three right answers falling back to the
        // safe level. The second is withdrawn at 1000. The total becomes 3000, best stays 2000,
        // and each game submits the running total.
        bekle(4200);
        assertEquals("2000 TL", yazi(a.b, R.id.btnOdul));
        FullscreenActivity b = baslat(false);
        ilerle(b, 1);
        b.btnCekil.performClick();
        tikla(dialog(), R.id.btnEvet);
        assertEquals(3000, tercihler().getInt("total", 0));
        assertEquals(2000, tercihler().getInt("best", 0));
        String log = playGamesLog();
        assertTrue(log, log.contains("unlock ornek_basarim_bin_kazan"));
        assertTrue(log, log.contains("submitScore ornek_skor_tablosu 2000"));
        assertTrue(log, log.contains("submitScore ornek_skor_tablosu 3000"));
    }

    @Test
    public void reklamlarBaslangictaYuklenir() {
        FullscreenActivity a = baslat(false);
        // The interstitial is loaded at start, while the banner's text only appears after 250 ms.
        assertTrue(a.mInterstitialAd.isLoaded());
        assertEquals("", yazi(a, R.id.adView));
        bekle(250);
        assertEquals("Reklam", yazi(a, R.id.adView));
    }

    @Test
    public void reklamKapanincaSonucEkrani() {
        // The first withdrawn game opens no result screen; the second one does, showing the
        // withdrawal text with 0 TL, and its button closes it.
        assertNull(cekil());
        Intent intent = cekil();
        assertEquals(SonucGosterActivity.class.getName(), intent.getComponent().getClassName());
        SonucGosterActivity s = Robolectric.buildActivity(SonucGosterActivity.class, intent).setup().get();
        assertEquals("Yarışmadan Çekildiniz.\nPara Ödülü Miktarı:", yazi(s, R.id.txtEminMisin));
        assertEquals("0 TL", yazi(s, R.id.btnOdul));
        s.findViewById(R.id.btnSonrakiSoru).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void sesler() {
        // Without sound no URI is ever set. With sound, the raw resources play in turn: start,
        // question on picking, correct at the reveal, barajbir at the second right answer (a safe
        // level) and lose on the wrong one.
        assertNull(shadowOf(baslat(false).media).getVideoURIString());
        FullscreenActivity a = baslat(true);
        ShadowVideoView video = shadowOf(a.media);
        assertEquals(ses(R.raw.start), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        sik(a, a.DogruCevap).performClick();
        assertEquals(ses(R.raw.question), video.getVideoURIString());
        tikla(dialog(), R.id.btnEvet);
        bekle(3200);
        assertEquals(ses(R.raw.correct), video.getVideoURIString());
        tikla(a.b, R.id.btnSonrakiSoru);
        cevapla(a, a.DogruCevap);
        assertEquals(ses(R.raw.barajbir), video.getVideoURIString());
        tikla(a.b, R.id.btnSonrakiSoru);
        cevapla(a, yanlis(a));
        bekle(1700);
        assertEquals(ses(R.raw.lose), video.getVideoURIString());
    }

    @Test
    public void geriTusuOyunuKapatir() {
        FullscreenActivity a = baslat(false);
        ilerle(a, 2);
        // Back closes the game. After destroy, a further minute of timers must not end the game
        // and add to "total".
        a.onBackPressed();
        assertTrue(a.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        bekle(60200);
        assertEquals(0, tercihler().getInt("total", 0));
    }

    private static String ses(int id) {
        // The expected URI form for one of this package's raw resources.
        return "android.resource://com.evnera.kimmilyonerbilgiyarismasi/" + id;
    }

    private static String playGamesLog() {
        StringBuilder sb = new StringBuilder();
        // Joins every message logged under "PlayGames" line by line, so contains() can look for
        // each call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayGames")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }
}
