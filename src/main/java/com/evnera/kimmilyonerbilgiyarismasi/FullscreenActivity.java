/*
 * Runs one quiz game session in landscape: questions are loaded by level through DatabaseAccess
 * and shown as four options under a countdown. Each answer goes through the same steps: lock the
 * buttons, ask for confirmation, wait through a suspense delay, then move to the next level or end
 * the game. The level counter Sira, the correct letter DogruCevap and the double-answer flags are
 * shared by the answer flow and the lifeline dialogs, and soruDoldur resets Sira from each loaded
 * record. Prizes come from getOdul for cleared levels and from getSonlandir for the guaranteed
 * amount on a wrong answer or timeout. Each game-ending branch of sonucGoster adds the prize to
 * the stored total and best score. Ads are requested only while the stored reklamkaldir value is
 * below 1.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evnera.kimmilyonerbilgiyarismasi.dbworks.DatabaseAccess;
import com.evnera.kimmilyonerbilgiyarismasi.inapp.IabHelper;
import com.evnera.kimmilyonerbilgiyarismasi.inapp.IabResult;
import com.evnera.kimmilyonerbilgiyarismasi.inapp.Inventory;
import com.evnera.kimmilyonerbilgiyarismasi.inapp.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FullscreenActivity extends AppCompatActivity implements View.OnClickListener {

    VideoView media;
    SoruObj soru;
    /**
     * odul1 to odul12 are the twelve prize ladder rows, recolored as a group by odulRenkAyarla.
     */
    TextView txtSoru,chronometerTxt, cvpA, cvpB, cvpC, cvpD, odul1, odul2, odul3, odul4, odul5, odul6, odul7, odul8, odul9, odul10, odul11, odul12;
    LinearLayout cevapA, cevapB, cevapC, cevapD;
    Button btnCekil;
    /**
     * Holds the result dialog built by sonucGoster so that onDestroy can dismiss it; the lifeline
     * and confirmation dialogs use local variables with the same name, which shadow this field and
     * are never stored here.
     */
    AlertDialog b;
    /**
     * Correct option letter of the current record, set by soruDoldur; every branch in this class
     * compares it against the literals "A" to "D".
     */
    String DogruCevap;
    /**
     * Text of the correct option, used by the phone lifeline when it names the answer by its
     * wording instead of its letter.
     */
    String DogruCevapStr = "";
    /**
     * Current level, from 1 to 13. siradakiSoru increments it after a correct answer and
     * soruDoldur overwrites it from each record. It selects the timer length, the prize amounts,
     * the ladder highlight and the level-8 thresholds of the lifelines.
     */
    int Sira = 1;
    /**
     * Of these flags, CIFTCEVAP is set when the double-answer lifeline is pressed and cleared once
     * an answer resolves. CIFTCEVAPILKYANLIS is set after the first wrong pick under that
     * lifeline, so that the next cevapKontrol keeps the red mark.
     */
    boolean SEYIRCI, DEGISTIR, CIFTCEVAP, CIFTCEVAPILKYANLIS, ELLIELLI;
    /**
     * The per-question timer. It is cancelled before a replacement is started and on every
     * confirm, withdraw and end-of-game path, so a stale onFinish cannot post a timeout result.
     */
    CountDownTimer countDownTimer;
    /**
     * Read from the launching intent; every sound clip played through the VideoView is gated on
     * it.
     */
    boolean seslimi = false;
    boolean TELEFON = false;
    LinearLayout layCevapSiklari;
    ImageButton jokerKesinCevap, jokerSoruDegistir, jokerCiftCevap, jokerTelefon, jokerSeyirci, jokerYariyariya;
    SharedPreferences sharedPref;
    /**
     * In-memory copy of the stored "dogrucevaphakki" count of guaranteed-answer uses; it is
     * decremented together with the stored value.
     */
    int dogrucevaphakki = 0;
    /**
     * Delay in milliseconds before the banner ad request is posted.
     */
    long adDelay = 200;
    /**
     * True between onStart/onResume and onPause/onStop; showInterstitial refuses to show an ad
     * while it is false.
     */
    private boolean isRunning;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The "my" preferences file holds the reklamkaldir, dogrucevaphakki, total and best keys
        // used throughout this activity.
        sharedPref = getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);
        reklamkaldir = sharedPref.getInt("reklamkaldir", 0);
        mInterstitialAd = new InterstitialAd(MyApp.getContext());
        mInterstitialAd.setAdUnitId(MyApp.getContext().getString(R.string.interstitial_full_screen));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The interstitial is only loaded when ads are enabled; showInterstitialAd is likewise
        // reached only under the same reklamkaldir < 1 condition.
        if (reklamkaldir < 1) {
            mInterstitialAd.loadAd(adRequest2);
        }
        layCevapSiklari = findViewById(R.id.layCevapSiklari);
        Sira = 1;
        media = findViewById(R.id.media);
        // getExtras() must return a bundle here. An intent launched without extras would make this
        // call throw before any view is bound.
        seslimi = getIntent().getExtras().getBoolean("seslimi", false);
        if (seslimi) {
            // Raw clips are resolved by name through getIdentifier and played in the VideoView;
            // the same pattern is repeated for each sound in this class.
            String path = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier("start", "raw", getPackageName());
            Uri uri = Uri.parse(path);

            media.setVideoURI(uri);
            media.start();
        }
        chronometerTxt = findViewById(R.id.chronometerTxt);
        txtSoru = findViewById(R.id.txtSoru);
        cvpA = findViewById(R.id.cvpA);
        cvpB = findViewById(R.id.cvpB);
        cvpC = findViewById(R.id.cvpC);
        cvpD = findViewById(R.id.cvpD);
        odul1 = findViewById(R.id.odul1);
        odul2 = findViewById(R.id.odul2);
        odul3 = findViewById(R.id.odul3);
        odul4 = findViewById(R.id.odul4);
        odul5 = findViewById(R.id.odul5);
        odul6 = findViewById(R.id.odul6);
        odul7 = findViewById(R.id.odul7);
        odul8 = findViewById(R.id.odul8);
        odul9 = findViewById(R.id.odul9);
        odul10 = findViewById(R.id.odul10);
        odul11 = findViewById(R.id.odul11);
        odul12 = findViewById(R.id.odul12);

        cevapA = findViewById(R.id.cevapA);
        cevapB = findViewById(R.id.cevapB);
        cevapC = findViewById(R.id.cevapC);
        cevapD = findViewById(R.id.cevapD);
        cevapA.setOnClickListener(this);
        cevapB.setOnClickListener(this);
        cevapC.setOnClickListener(this);
        cevapD.setOnClickListener(this);

        // soruDoldur must run before startTimer because the timer length depends on the Sira that
        // soruDoldur copies from the record; level 1 gets the full 30000 ms.
        soru = doDbWork(1);
        soruDoldur(soru);
        startTimer(30000);

        btnCekil = findViewById(R.id.btnCekil);
        btnCekil.setOnClickListener(this);

        jokerSoruDegistir = findViewById(R.id.jokerSoruDegistir);
        jokerCiftCevap = findViewById(R.id.jokerCiftCevap);
        jokerTelefon = findViewById(R.id.jokerTelefon);
        jokerSeyirci = findViewById(R.id.jokerSeyirci);
        jokerYariyariya = findViewById(R.id.jokerYariyariya);
        jokerSoruDegistir.setOnClickListener(this);
        jokerCiftCevap.setOnClickListener(this);
        jokerTelefon.setOnClickListener(this);
        jokerSeyirci.setOnClickListener(this);
        jokerYariyariya.setOnClickListener(this);
        dogrucevaphakki = sharedPref.getInt("dogrucevaphakki", 0);
        final TextView t = findViewById(R.id.txtkalan);
        t.setText("Kalan : " + dogrucevaphakki);
        jokerKesinCevap = findViewById(R.id.jokerKesinCevap);
        // The guaranteed-answer button is shown only while at least one stored use remains; zero
        // or a negative count hides it.
        if (dogrucevaphakki > 0) {
            jokerKesinCevap.setVisibility(View.VISIBLE);
        } else {
            jokerKesinCevap.setVisibility(View.GONE);
        }
        jokerKesinCevap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJokerDialogKesinCevap(Joker.KESINDOGRU);
            }
        });
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The banner request is posted on the main thread after adDelay, and the runnable
        // re-checks reklamkaldir when it runs.
        handler = new Handler();
        handler.postDelayed(runnable, adDelay);
    }

    Handler handler;
    private Runnable runnable = new Runnable() {
        public void run() {
            if (reklamkaldir < 1) {
                loadAd();
            }
        }
    };

    /**
     * Binds the banner view lazily, so mAdView stays null when ads are disabled; onResume and
     * onDestroy guard against that.
     */
    private void loadAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Routes every registered button. CIFTCEVAP is raised before its dialog opens so that the next
     * confirmed wrong answer gets a second try. Withdrawing passes an empty letter and a null
     * layout, which showEminMisinDialog treats as the withdraw case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jokerSoruDegistir:
                showJokerDialog(Joker.DEGISTIR);
                break;
            case R.id.jokerCiftCevap:
                CIFTCEVAP = true;
                showJokerDialog(Joker.CIFTCEVAP);
                break;
            case R.id.jokerTelefon:
                showJokerDialog(Joker.TELEFON);
                break;
            case R.id.jokerSeyirci:
                showJokerDialog(Joker.SEYIRCI);
                break;
            case R.id.jokerYariyariya:
                showJokerDialog(Joker.ELLIELLI);
                break;
            case R.id.btnCekil:
                cevapKontrol("", "", null);
                break;
            case R.id.cevapA:
                cevapKontrol("A", soru.getA(), cevapA);
                break;
            case R.id.cevapB:
                cevapKontrol("B", soru.getB(), cevapB);
                break;
            case R.id.cevapC:
                cevapKontrol("C", soru.getC(), cevapC);
                break;
            case R.id.cevapD:
                cevapKontrol("D", soru.getD(), cevapD);
                break;
        }
    }

    /*----------------KESİN DOĞRU CEVAP HAKKI----------------*/
    public void showJokerDialogKesinCevap(Joker joker) {
        // The button is disabled while the dialog is open. "Hayır" re-enables it, while after
        // "Evet" it stays disabled until siradakiSoru runs.
        jokerKesinCevap.setEnabled(false);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.emin_misin, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            TextView txtEminMisin = dialogView.findViewById(R.id.txtEminMisin);
            txtEminMisin.setText("Kesin Doğru Cevap Hakkını Kullanmak İstiyor Musunuz?\nKalan Hak : " + dogrucevaphakki);
            Button btnEvet = dialogView.findViewById(R.id.btnEvet);
            Button btnHayir = dialogView.findViewById(R.id.btnHayir);
            final AlertDialog b = dialogBuilder.create();
            btnEvet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locking the answers and stopping the timer keeps a tap or a timeout from
                    // racing the revealed answer during the suspense delay.
                    cevaplariKilitle();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Finds the option that matches DogruCevap and highlights it. If the letter is
                    // none of A–D, the initial values "" and cevapA are passed on.
                    String dogruCevap = "";
                    LinearLayout layout = cevapA;
                    if (DogruCevap.equals("A")) {
                        cevapA.setBackgroundResource(R.drawable.shapeaktif);
                        dogruCevap = "A";
                        layout = cevapA;
                    } else if (DogruCevap.equals("B")) {
                        cevapB.setBackgroundResource(R.drawable.shapeaktif);
                        dogruCevap = "B";
                        layout = cevapB;
                    } else if (DogruCevap.equals("C")) {
                        cevapC.setBackgroundResource(R.drawable.shapeaktif);
                        dogruCevap = "C";
                        layout = cevapC;
                    } else if (DogruCevap.equals("D")) {
                        cevapD.setBackgroundResource(R.drawable.shapeaktif);
                        dogruCevap = "D";
                        layout = cevapD;
                    }
                    // Because the letter passed is DogruCevap itself, startHeyecan takes its
                    // correct branch after 3 s and advances through siradakiSoru.
                    startHeyecan(dogruCevap, layout);
                    // The stored count is committed synchronously before the field is decremented;
                    // for example, 2 becomes a stored and in-memory 1, and at 0 the button is
                    // hidden.
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("dogrucevaphakki", dogrucevaphakki - 1);
                    editor.commit();
                    dogrucevaphakki = dogrucevaphakki - 1;
                    if (dogrucevaphakki <= 0) {
                        jokerKesinCevap.setVisibility(View.GONE);
                    }
                    b.cancel();
                }
            });
            btnHayir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jokerKesinCevap.setEnabled(true);
                    b.cancel();
                }
            });
            b.show();
    }

    /*-----------------------------------------------------------------JOKER DİALOG----------------------------------------------------------------*/


    public void showJokerDialog(final Joker joker) {
        // Builds one dialog for all lifelines from the joker layout. The text view is shown by
        // default, and the chart and the OK row are shown only for the audience lifeline. Each
        // lifeline branch swaps its button to the used image and disables it. The tail of the
        // method decides how the dialog closes.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.joker, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog b = dialogBuilder.create();
        final TextView txt = dialogView.findViewById(R.id.txt);
        txt.setVisibility(View.VISIBLE);

        final BarChart mChart = dialogView.findViewById(R.id.barChart);
        mChart.setVisibility(View.GONE);
        final LinearLayout layJoker = dialogView.findViewById(R.id.layJoker);
        layJoker.setVisibility(View.GONE);

        LinearLayout mainJokerLay = dialogView.findViewById(R.id.mainJokerLay);
        mainJokerLay.setBackgroundColor(Color.BLACK);

        Button btnJokerTamam = dialogView.findViewById(R.id.btnJokerTamam);

        // Only announces the lifeline; the double-answer effect itself is driven by the CIFTCEVAP
        // flag set in onClick and read in startHeyecan.
        if (joker == Joker.CIFTCEVAP) {
            txt.setText("Çift Cevap Joker Hakkı");
            jokerCiftCevap.setImageResource(R.drawable.doubledipused);
            jokerCiftCevap.setEnabled(false);
        } else if (joker == Joker.SEYIRCI) {
            txt.setText("");
            jokerSeyirci.setImageResource(R.drawable.classicataused);
            jokerSeyirci.setEnabled(false);
            mainJokerLay.setBackgroundColor(0xFFD7D7D7);
            txt.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            layJoker.setVisibility(View.VISIBLE);
            mChart.setDescription("");
            // In both level ranges the four shares are drawn so that they sum to 100, and the one
            // drawn first is then rotated onto the correct letter.
            int aC = 0, bC = 0, cC = 0, dC = 0;
            // Below level 8 the first share is 55–89. For example, aC=70, bC=nextInt(30)=12,
            // cC=nextInt(18)=5 and dC=13; with C correct the rotation gives a=12, b=5, c=70, d=13.
            if (Sira < 8) {
                Random r = new Random();
                aC = r.nextInt(35) + 55;
                bC = r.nextInt(100 - aC);
                cC = r.nextInt(100 - aC - bC);
                dC = 100 - aC - bC - cC;
                // the large first share is moved to the correct option
                if (DogruCevap.equals("B")) {
                    int t = aC;
                    aC = bC;
                    bC = t;
                } else if (DogruCevap.equals("C")) {
                    int t = bC;
                    bC = cC;
                    cC = aC;
                    aC = t;
                } else if (DogruCevap.equals("D")) {
                    int t = aC;
                    aC = dC;
                    dC = t;
                } else if (!DogruCevap.equals("A")) {
                    aC = 0;
                    bC = 0;
                    cC = 0;
                    dC = 0;
                }
            } else {
                // From level 8 the drawn share is only 30–59, and aC takes the remainder. For
                // example, dC=35, bC=10, cC=5 and aC=50; with A correct the swap gives a=35, d=50.
                Random r = new Random();
                dC = r.nextInt(30) + 30;
                bC = r.nextInt(100 - dC);
                cC = r.nextInt(100 - dC - bC);
                aC = 100 - dC - bC - cC;
                // the first drawn share is moved to the correct option
                if (DogruCevap.equals("A")) {
                    int t = aC;
                    aC = dC;
                    dC = t;
                } else if (DogruCevap.equals("B")) {
                    int t = bC;
                    bC = dC;
                    dC = aC;
                    aC = t;
                } else if (DogruCevap.equals("C")) {
                    int t = bC;
                    bC = cC;
                    cC = dC;
                    dC = aC;
                    aC = t;
                } else if (!DogruCevap.equals("D")) {
                    aC = 0;
                    bC = 0;
                    cC = 0;
                    dC = 0;
                }
            }
            // Once the 50:50 lifeline has cleared options, the shares are redrawn. The correct
            // option gets buyuk (55–99 below level 7, 30–99 from there) and each other option gets
            // 100 − buyuk.
            if (cvpA.getText().toString().equals("") || cvpB.getText().toString().equals("") || cvpC.getText().toString().equals("") || cvpD.getText().toString().equals("")) {
                Random r = new Random();
                int buyuk;
                if (Sira < 7) {
                    buyuk = r.nextInt(45) + 55;
                } else {
                    buyuk = r.nextInt(70) + 30;
                }
                int kucuk = 100 - buyuk;
                if (DogruCevap.equals("A")) {
                    aC = buyuk;
                    bC = kucuk;
                    cC = kucuk;
                    dC = kucuk;
                } else if (DogruCevap.equals("B")) {
                    aC = kucuk;
                    bC = buyuk;
                    cC = kucuk;
                    dC = kucuk;
                } else if (DogruCevap.equals("C")) {
                    aC = kucuk;
                    bC = kucuk;
                    cC = buyuk;
                    dC = kucuk;
                } else if (DogruCevap.equals("D")) {
                    aC = kucuk;
                    bC = kucuk;
                    cC = kucuk;
                    dC = buyuk;
                } else {
                    aC = 0;
                    bC = 0;
                }
            }
            // Bars are added only for options that still have text, with consecutive x indexes, so
            // they line up with the label list built below. For example, with B and D left, D
            // correct and buyuk=80, the entries are (20,0) and (80,1) under the labels B and D.
            ArrayList<BarEntry> entries = new ArrayList<>();
            if (cvpA.getText().toString().equals("") || cvpB.getText().toString().equals("") || cvpC.getText().toString().equals("") || cvpD.getText().toString().equals("")) {
                int i = 0;
                if (!cvpA.getText().toString().equals("")) {
                    entries.add(new BarEntry(aC, i));
                    i++;
                }
                if (!cvpB.getText().toString().equals("")) {
                    entries.add(new BarEntry(bC, i));
                    i++;
                }
                if (!cvpC.getText().toString().equals("")) {
                    entries.add(new BarEntry(cC, i));
                    i++;
                }
                if (!cvpD.getText().toString().equals("")) {
                    entries.add(new BarEntry(dC, i));
                }
            } else {
                entries.add(new BarEntry(aC, 0));
                entries.add(new BarEntry(bC, 1));
                entries.add(new BarEntry(cC, 2));
                entries.add(new BarEntry(dC, 3));
            }

            BarDataSet dataset = new BarDataSet(entries, "# Seyirci Cevapları");
            ArrayList<String> labels = new ArrayList<String>();
            if (!cvpA.getText().toString().equals("")) labels.add("A");
            if (!cvpB.getText().toString().equals("")) labels.add("B");
            if (!cvpC.getText().toString().equals("")) labels.add("C");
            if (!cvpD.getText().toString().equals("")) labels.add("D");
            dataset.setColors(ColorTemplate.createColors(new int[]{Color.rgb(245,152,13)}));
            // Chart data pairs the filtered labels with the single data set in the same order.
            BarData data = new BarData(labels, dataset);
            mChart.setData(data);
        } else if (joker == Joker.TELEFON) {
            // The dialog text is the generated phone hint; the dialog closes by itself after 4 s,
            // as set below.
            txt.setText(telefonJokerCevap());
            jokerTelefon.setImageResource(R.drawable.classicpafused);
            jokerTelefon.setEnabled(false);
        } else if (joker == Joker.ELLIELLI) {
            txt.setText("Yarı Yarıya Joker Hakkı");
            jokerYariyariya.setImageResource(R.drawable.classic5050used);
            jokerYariyariya.setEnabled(false);
            // 50:50 removes the correct option's view from a list of the four views, then removes
            // one of the first two remaining wrong options to keep it. The two views still in the
            // list are cleared.
            Random r = new Random();
            int i1;
            // i1 is 0 or 1 because nextInt(2) excludes its bound.
            i1 = r.nextInt((1 - 0) + 1);
            List<TextView> liste = new ArrayList<>();
            liste.add(cvpA);
            liste.add(cvpB);
            liste.add(cvpC);
            liste.add(cvpD);
            // These calls pass a TextView, so they remove by object; the later liste.remove(i1)
            // passes an int and removes by index.
            if (DogruCevap.equals("A")) {
                liste.remove(cvpA);
            } else if (DogruCevap.equals("B")) {
                liste.remove(cvpB);
            } else if (DogruCevap.equals("C")) {
                liste.remove(cvpC);
            } else if (DogruCevap.equals("D")) {
                liste.remove(cvpD);
            }
            // For example, with B correct the list is [A, C, D]. If i1=0, A is kept and C and D
            // are cleared; if i1=1, C is kept and A and D are cleared.
            liste.remove(i1);
            liste.get(0).setText("");
            liste.get(1).setText("");
        } else if (joker == Joker.DEGISTIR) {
            txt.setText("Soruyu Değiştir Joker Hakkı");
            jokerSoruDegistir.setImageResource(R.drawable.switchnewused);
            jokerSoruDegistir.setEnabled(false);
        }
        // The dialog is only shown while the activity is not finishing, so no window is attached
        // to an activity that is closing.
        if (!isFinishing()) {
            b.show();
            b.setCanceledOnTouchOutside(false);
        }
        if (joker == Joker.DEGISTIR) {
            // Switching the question waits 1 s, then loads a record for the same level Sira and
            // restarts the timer at its full length for that level.
            new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    b.cancel();
                    soru = doDbWork(Sira);
                    soruDoldur(soru);
                    startTimer(30000);
                }
            }.start();
        } else if (joker == Joker.TELEFON) {
            new CountDownTimer(4000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (!isFinishing()) {
                        b.cancel();
                    }
                }
            }.start();
        } else if (joker == Joker.SEYIRCI) {
            // The audience chart stays open until its OK button is pressed; the other lifelines
            // close on their own timers.
            btnJokerTamam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.cancel();
                }
            });
        } else if (joker == Joker.TEBRIK) {
            // TEBRIK is opened by siradakiSoru at levels 3 and 8 only. At level 8 the text
            // announces the double-answer and switch buttons, which siradakiSoru makes visible at
            // that same level.
            if (Sira == 8) {
                txt.setText("Tebrikler! Baraj Sorusunu Doğru Yanıtladınız. Çift Cevap ve Soru Değiştir Joker Haklarına Sahip Oldunuz.");
            } else {
                txt.setText("Tebrikler! Baraj Sorusunu Doğru Yanıtladınız.");
            }
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    try {
                        b.cancel();
                    } catch (Exception e) {

                    }
                }
            }.start();
        } else {
            // Double-answer and 50:50 only show a caption, so their dialog closes after 1 s.
            new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    b.cancel();
                }
            }.start();
        }
    }

    /*---------------------------ÖDÜL RENKLEDİR/AYARLA---------------------------*/

    private void odulRenkAyarla(int sira) {
        odul1.setBackgroundResource(R.drawable.shape);
        odul2.setBackgroundResource(R.drawable.shapebaraj);
        odul3.setBackgroundResource(R.drawable.shape);
        odul4.setBackgroundResource(R.drawable.shape);
        odul5.setBackgroundResource(R.drawable.shape);
        odul6.setBackgroundResource(R.drawable.shape);
        odul7.setBackgroundResource(R.drawable.shapebaraj);
        odul8.setBackgroundResource(R.drawable.shape);
        odul9.setBackgroundResource(R.drawable.shape);
        odul10.setBackgroundResource(R.drawable.shape);
        odul11.setBackgroundResource(R.drawable.shape);
        odul12.setBackgroundResource(R.drawable.shapebaraj);
        if (sira == 2) {
            odul2.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 3) {
            odul3.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 4) {
            odul4.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 5) {
            odul5.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 6) {
            odul6.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 7) {
            odul7.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 8) {
            odul8.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 9) {
            odul9.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 10) {
            odul10.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 11) {
            odul11.setBackgroundResource(R.drawable.shapeaktif);
        } else if (sira == 12) {
            odul12.setBackgroundResource(R.drawable.shapeaktif);
        }
    }

    /*----------------------------------CEVAP KONTROL-------------------------------*/

    private void cevapKontrol(String cevap, String metin, LinearLayout c) {
        // Answers and the withdraw button stay locked until the confirmation dialog's "no" path or
        // a later step calls cevaplariAc.
        cevaplariKilitle();
        if (seslimi) {
            String path = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier("question", "raw", getPackageName());
            Uri uri = Uri.parse(path);
            media.setVideoURI(uri);
            media.start();
        }
        // After a first wrong pick under the double-answer lifeline, the red mark is kept on the
        // next selection and the flag is consumed, so it affects only one call.
        if (CIFTCEVAPILKYANLIS == false) {
            cevapA.setBackgroundResource(R.drawable.shape);
            cevapB.setBackgroundResource(R.drawable.shape);
            cevapC.setBackgroundResource(R.drawable.shape);
            cevapD.setBackgroundResource(R.drawable.shape);
        } else {
            CIFTCEVAPILKYANLIS = false;
        }
        // A null layout means the withdraw button was pressed, so there is no option to highlight.
        if (c != null) {
            c.setBackgroundResource(R.drawable.shapeaktif);
        }
        showEminMisinDialog(cevap, metin, c);

    }
    /*---------------------------------------------------emin misin/cekil-----------------------------------------------------------*/

    public void showEminMisinDialog(final String cevap, final String metin, final LinearLayout cevapBtn) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.emin_misin, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog b = dialogBuilder.create();
        Button btnEvet = dialogView.findViewById(R.id.btnEvet);
        Button btnHayir = dialogView.findViewById(R.id.btnHayir);
        TextView txtEminMisin = dialogView.findViewById(R.id.txtEminMisin);
        if (cevap.equals("")) {
            txtEminMisin.setText("Çekilmek İstediğinizden emin misiniz?");
            btnHayir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.cancel();
                    cevaplariAc();
                }
            });
            btnEvet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    b.cancel();
                    // Withdrawing pays the prize for the levels already cleared; for example, at
                    // Sira 5 the player gets getOdul(5)=5000 with result type −1.
                    sonucGoster(getOdul(Sira), -1);
                }
            });
        } else {
            txtEminMisin.setText(metin + " cevabından emin misiniz?");
            btnHayir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cevapBtn.setBackgroundResource(R.drawable.shape);
                    b.cancel();
                    cevaplariAc();
                }
            });
            btnEvet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The timer is cancelled before the suspense delay so that a timeout during
                    // the 3 s wait cannot post a second result.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    b.cancel();
                    startHeyecan(cevap, cevapBtn);
                }
            });
        }
        b.show();
        b.setCanceledOnTouchOutside(false);
    }

    /*-------------------CEVAP KONTROL HEYECAN--------------------*/

    private void startHeyecan(final String cevap, final LinearLayout cevapBtn) {
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Plain letter comparison with DogruCevap; the guaranteed-answer path passes
                // DogruCevap itself, so it always lands here when the letter is one of A–D.
                if (cevap.equals(DogruCevap)) {
                    CIFTCEVAP = false;
                    cevapBtn.setBackgroundResource(R.drawable.shapeyesil);
                    siradakiSoru();
                } else {
                    new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            cevapBtn.setBackgroundResource(R.drawable.shapekirmizi);
                            // The double-answer retry is consumed here, so a second wrong pick
                            // ends the game. CIFTCEVAPILKYANLIS keeps this red mark visible, and
                            // the answers are unlocked for another choice.
                            if (CIFTCEVAP) {
                                CIFTCEVAP = false;
                                CIFTCEVAPILKYANLIS = true;
                                if (seslimi) {
                                    String path = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier("lose", "raw", getPackageName());
                                    Uri uri = Uri.parse(path);
                                    media.setVideoURI(uri);
                                    media.start();
                                }
                                cevaplariAc();
                            } else {
                                // The correct option is shown in green before the end-of-game
                                // sequence starts.
                                if (DogruCevap.equals("A")) {
                                    cevapA.setBackgroundResource(R.drawable.shapeyesil);
                                } else if (DogruCevap.equals("B")) {
                                    cevapB.setBackgroundResource(R.drawable.shapeyesil);
                                } else if (DogruCevap.equals("C")) {
                                    cevapC.setBackgroundResource(R.drawable.shapeyesil);
                                } else if (DogruCevap.equals("D")) {
                                    cevapD.setBackgroundResource(R.drawable.shapeyesil);
                                }
                                oyunBitti();
                            }
                        }
                    }.start();
                }
            }
        }.start();
    }

    /*---------------------------OYUN BİTTİ----------------------*/

    private void oyunBitti() {
        if (seslimi) {
            String path = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier("lose", "raw", getPackageName());
            Uri uri = Uri.parse(path);
            media.setVideoURI(uri);
            media.start();
        }

        int odul = getSonlandir(Sira);
        final int finalOdul = Sira == 1 ? 0 : odul;
        MyApp.plusCounter();
        new CountDownTimer(2500, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                cevaplariAc();
                sonucGoster(finalOdul, 0);
            }
        }.start();

    }

    /*------------------------------------GECİŞ REKLAMI GÖSTER-----------------------------------*/

    private void showInterstitialAd(final int odul, final int tur) {
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent i = new Intent(FullscreenActivity.this, SonucGosterActivity.class);
                i.putExtra("odul", odul);
                i.putExtra("tur", tur);
                startActivity(i);
                finish();
            }
        });
        showInterstitial();
    }

    /*------------------------------------GECİŞ REKLAMI GÖSTER-----------------------------------*/

    private void showInterstitial() {
        // All three conditions must hold: a loaded ad, the app process in the foreground, and this
        // activity between start/resume and pause/stop.
        if (mInterstitialAd.isLoaded() && isAppOnForeground(this) && isRunning) {
            mInterstitialAd.show();
        }
    }

    /*------------------------------SIRADAKİ SORU-----------------------------*/

    private void siradakiSoru() {
        // After the increment Sira names the next level, and getOdul(Sira) is the prize for the
        // levels cleared; for example, clearing level 1 gives Sira 2 and 1000 TL.
        Sira++;
        if (Sira == 2) {
            // Each achievement call is wrapped in an empty catch so that an error there cannot
            // stop the game from advancing.
            try {
                MyApp.binKazan(getString(R.string.achievement_bin_gor));
            } catch (Exception e) {
            }
        }
        if (Sira == 3) {
            try {
                MyApp.binKazan(getString(R.string.achievement_bin_kazan));
                MyApp.binKazan(getString(R.string.achievement_bin_gor));
            } catch (Exception e) {
            }
        }
        if (Sira == 7) {
            try {
                MyApp.onbesGor(getString(R.string.achievement_onbesbin_gor));
            } catch (Exception e) {
            }
        }
        if (Sira == 8) {
            try {
                MyApp.onbesKazan(getString(R.string.achievement_onbesbin_kazan));
                MyApp.onbesBir(getString(R.string.achievement_onbesbin_kazan_onkez));
            } catch (Exception e) {
            }
        }
        if (Sira == 13) {
            try {
                MyApp.birmilyonGor(getString(R.string.achievement_birmilyon_gor));
            } catch (Exception e) {
            }
        }
        // Levels 3, 8 and 13 follow the barrier questions and play a different clip from ordinary
        // correct answers.
        if (Sira == 3 || Sira == 8 || Sira == 13) {
            if (seslimi) {
                String path = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier("barajbir", "raw", getPackageName());
                Uri uri = Uri.parse(path);
                media.setVideoURI(uri);
                media.start();
            }
            if (Sira == 8) {
                jokerCiftCevap.setVisibility(View.VISIBLE);
                jokerSoruDegistir.setVisibility(View.VISIBLE);
            }
        } else {
            if (seslimi) {
                String path = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier("correct", "raw", getPackageName());
                Uri uri = Uri.parse(path);
                media.setVideoURI(uri);
                media.start();
            }
        }
        // The result type passed is the new level itself. Only 13 takes the grand-prize branch of
        // sonucGoster; other positive values keep the "next question" button.
        sonucGoster(getOdul(Sira), Sira);
        // The congratulation dialog is opened after the result dialog and closes itself after 2 s.
        if (Sira == 8 || Sira == 3) {
            showJokerDialog(Joker.TEBRIK);
        }
        // Re-enables the guaranteed-answer button that showJokerDialogKesinCevap disabled for the
        // question just answered.
        jokerKesinCevap.setEnabled(true);
    }

    /*------------------------------FULLSCREEN ACTIVITY DESTROY-----------------------------*/

    protected void onDestroy() {
        // Stops the banner and the timer, and dismisses only the result dialog held in the field
        // b; exceptions from a dismiss during teardown are swallowed.
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try{
            if (b != null && b.isShowing()) {
                b.dismiss();
            }
        }catch (Exception e){

        }
    }

    /*-------------------SONUÇ GÖSTER--------------*/

    private void sonucGoster(int odul, final int tur) {
        // Shows the outcome for a result type: 13 is the grand prize, 0 a wrong answer, −1 a
        // withdrawal, −2 a timeout, and any other value a correct answer that continues. It
        // assigns the field b so onDestroy can reach this dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.cevap_sonuc, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        b = dialogBuilder.create();

        Button btnSonrakiSoru = dialogView.findViewById(R.id.btnSonrakiSoru);
        Button btnOdul = dialogView.findViewById(R.id.btnOdul);
        TextView txtEminMisin = dialogView.findViewById(R.id.txtEminMisin);
        txtEminMisin.setText("Tebrikler! Doğru Cevap\nPara Ödülü Miktarı:");
        btnOdul.setText(String.valueOf(odul) + " TL");
        // Answers are unlocked here while the non-cancelable dialog covers them, so they are ready
        // once it closes.
        cevaplariAc();
        if (tur == 13) {
            txtEminMisin.setText("Tebrikler.\nBÜYÜK ÖDÜLÜ KAZANARAK MİLYONER OLDUNUZ.\nPara Ödülü Miktarı:");
            btnSonrakiSoru.setText("ANASAYFA");
            // Stats update: the total grows by the prize and best keeps the maximum. For example,
            // total 50000 with a prize of 1000000 becomes 1050000, and best becomes 1000000 if it
            // was lower.
            final int best = sharedPref.getInt("best", 0);
            int total = sharedPref.getInt("total", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("total", total + odul);
            if (odul > best) {
                editor.putInt("best", odul);
            }
            editor.commit();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The leaderboard call receives the total read before this game's prize was added,
            // together with the prize.
            MyApp.addScore(total, odul, getString(R.string.leaderboard));
            if (Sira == 13) {//ACHIEVEMENTS
                try {
                    MyApp.birmilyonKazan(getString(R.string.achievement_birmilyon_kazan));
                    MyApp.birmilyonUc(getString(R.string.aachievement_birmilyon_kazan_uckez));
                } catch (Exception e) {
                }
            }
            btnSonrakiSoru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.cancel();
                    finish();
                }
            });
            b.show();
            b.setCanceledOnTouchOutside(false);
            return;
        }
        // Default "next question" action, which the ending branches below replace. It uses the
        // already-incremented Sira to recolor the ladder, load and show that level's question,
        // restart the timer and clear the option backgrounds.
        btnSonrakiSoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                odulRenkAyarla(Sira);
                soru = doDbWork(Sira);
                soruDoldur(soru);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                startTimer(30000);
                b.cancel();
                cevapA.setBackgroundResource(R.drawable.shape);
                cevapB.setBackgroundResource(R.drawable.shape);
                cevapC.setBackgroundResource(R.drawable.shape);
                cevapD.setBackgroundResource(R.drawable.shape);
            }
        });
        if (tur == 0) {
            txtEminMisin.setText("Yanlış Cevap\nPara Ödülü Miktarı:");
            btnSonrakiSoru.setText("ANASAYFA");
            final int best = sharedPref.getInt("best", 0);
            int total = sharedPref.getInt("total", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("total", total + odul);
            if (odul > best) {
                editor.putInt("best", odul);
            }
            editor.commit();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            MyApp.addScore(total, odul, getString(R.string.leaderboard));
            // An interstitial is attempted when the counter is 2, 4, 5 or 6, or when the game
            // reached level 8, with ads enabled. For example, a counter of 3 at Sira 5 shows no
            // ad.
            if ((MyApp.getCounter() == 2 || MyApp.getCounter() == 4 || MyApp.getCounter() == 5 || MyApp.getCounter() == 6 || Sira >= 8) && reklamkaldir < 1) {
                showInterstitialAd(odul, 0);
            }
            btnSonrakiSoru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.cancel();
                    finish();
                }
            });
        } else if (tur == -1) {
            txtEminMisin.setText("Yarışmadan Çekildiniz.\nPara Ödülü Miktarı:");
            btnSonrakiSoru.setText("ANASAYFA");
            final int best = sharedPref.getInt("best", 0);
            int total = sharedPref.getInt("total", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("total", total + odul);
            if (odul > best) {
                editor.putInt("best", odul);
            }
            editor.commit();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            MyApp.addScore(total, odul, getString(R.string.leaderboard));
            btnSonrakiSoru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.cancel();
                    finish();
                }
            });
            // The counter is incremented here for withdrawals, and in oyunBitti for wrong answers;
            // the timeout branch does not touch it.
            MyApp.plusCounter();
            if ((MyApp.getCounter() == 2 || MyApp.getCounter() == 4 || MyApp.getCounter() == 5 || MyApp.getCounter() == 6 || Sira >= 8) && reklamkaldir < 1) {
                showInterstitialAd(odul, -1);
            }
        } else if (tur == -2) {
            txtEminMisin.setText("Süre Doldu.\nPara Ödülü Miktarı:");
            btnSonrakiSoru.setText("ANASAYFA");
            final int best = sharedPref.getInt("best", 0);
            int total = sharedPref.getInt("total", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("total", total + odul);
            if (odul > best) {
                editor.putInt("best", odul);
            }
            editor.commit();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            MyApp.addScore(total, odul, getString(R.string.leaderboard));
            btnSonrakiSoru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.cancel();
                    finish();
                }
            });
        }
        // Shown only while the activity is not finishing, and any exception from showing the
        // window is swallowed.
        if (!isFinishing()) {
            try {
                b.show();
                b.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
            }
        }
    }


    /*-----------------------------DATABASE KAYIT PARSE---------------------*/

    private void soruDoldur(SoruObj soru) {
        // Copies the record into the views and derives the correct letter and its text. Sira is
        // then overwritten from the record, so the level shown always follows the loaded data.
        txtSoru.setText(soru.getSoru());
        cvpA.setText(soru.getA());
        cvpB.setText(soru.getB());
        cvpC.setText(soru.getC());
        cvpD.setText(soru.getD());
        DogruCevap = soru.getDogruCevap();
        if (DogruCevap.equals("A")) DogruCevapStr = soru.getA();
        if (DogruCevap.equals("B")) DogruCevapStr = soru.getB();
        if (DogruCevap.equals("C")) DogruCevapStr = soru.getC();
        if (DogruCevap.equals("D")) DogruCevapStr = soru.getD();
        Sira = soru.getSira();
    }

    /*----------------------------GERİ SAYIMI BAŞLAT---------------------*/

    private void startTimer(int tiktak) {
        // Any previous timer is stopped first, so at most one countdown runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        int sure = tiktak;
        // Levels 1–2 use the passed length (30000 from every caller), levels 3–6 use 60 s, and
        // from level 7 no timer runs and the label is cleared.
        if (Sira > 2) {
            sure = 60000;
        }
        if (Sira > 6) {
            chronometerTxt.setText("");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return;
        }
        countDownTimer = new CountDownTimer(sure, 1000) {
            @Override
            public void onTick(long l) {
                // Shows the whole seconds remaining; for example, 29999 ms displays "29".
                chronometerTxt.setText(Long.toString(l / 1000));
            }

            @Override
            public void onFinish() {
                chronometerTxt.setText("0");
                // A timeout pays the guaranteed amount with result type −2; for example, at level
                // 5 that is 2000.
                sonucGoster(getSonlandir(Sira), -2);
            }
        }.start();
    }

    /*----------------------------DATABASE BAĞLANTI--------------------*/

    private SoruObj doDbWork(int sira) {
        // Opens the shared database access, reads one record for the level, and closes it again on
        // every call.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        SoruObj soru = databaseAccess.getSoru(sira);
        databaseAccess.close();
        return soru;
    }

    /*----------------------------BACK BUTTON---------------------------*/

    public void onBackPressed() {
        // Back ends the session without a result dialog or a stats update.
        finish();
        super.onBackPressed();
    }

    /*----------------------------TELEFON JOKERİ---------------------------*/

    private String telefonJokerCevap() {
        String yol;
        int i;
        Random r = new Random();
        // i and j are each drawn from 0–2 by nextInt(3), and l from 0–3 by nextInt(4).
        i = r.nextInt((2 - 0) + 1);
        /*-----------------------*/
        Random rr = new Random();
        int j = r.nextInt((2 - 0) + 1);
        /*-----------------------*/
        int l = rr.nextInt((3 - 0) + 1);
        // Below level 8 each branch reached by i names the correct answer, either by letter or by
        // its text.
        if (Sira < 8) {
            if (i == 0) {
                yol = "Sanırım cevap " + soru.getDogruCevap() + " şıkkı.";
            } else if (i == 1) {
                yol = "Cevabın " + DogruCevapStr + " olduğunu düşünüyorum.";
            } else if (i == 2) {
                yol = "Eminim. Cevap " + soru.getDogruCevap() + " şıkkı.";
            } else if (i == 3) {
                yol = "Sanırım cevap " + DogruCevapStr + ".";
            } else {
                yol = "Galiba cevap " + DogruCevapStr + " şıkkı.";
            }
        } else {
            // From level 8, l equal to 0 or 3 gives the correct answer (2 chances in 4). Otherwise
            // the hint names a guess picked by j from A–C, or from the options left after 50:50.
            String tS = "";
            String t = "";
            if (j == 0) {
                t = soru.getA();
                tS = "A";
            } else if (j == 1) {
                t = soru.getB();
                tS = "B";
            } else if (j == 2) {
                t = soru.getC();
                tS = "C";
            } else if (j == 3) {
                t = soru.getD();
                tS = "D";
            } else {
                t = soru.getC();
                tS = "C";
            }
            // The list holds the letters of options that still have text. Fewer than four means
            // 50:50 was used and two remain. j equal to 1 takes the second letter, while 0 or 2
            // takes the first.
            ArrayList list = getTelefonCevapBosSiklar(j);
            if (list.size()<4) {
                tS = list.get(0).toString();
                if(j!=0&&j!=2)tS = list.get(1).toString();
                // The == comparison matches because the list entries and these operands are the
                // same string literals, which Java interns.
                if (tS == "A") t = soru.getA();
                if (tS == "B") t = soru.getB();
                if (tS == "C") t = soru.getC();
                if (tS == "D") t = soru.getD();
            }
            if (l == 3) {
                yol = "Şanslı günündesin. Cevap kesinlikle " + soru.getDogruCevap() + " şıkkı.";
            } else if (l == 0) {
                yol = "Bildiğim bir soru, cevap " + DogruCevapStr + ". Eminim.";
            } else {
                if (i == 0) {
                    yol = "Tam bilmiyorum galiba " + tS + " şıkkı.";
                } else if (i == 1) {
                    yol = "Cevabın " + t + " olduğunu düşünüyorum.";
                } else if (i == 2) {
                    yol = "Hiçbir fikrim yok ama " + tS + " şıkkı diyorum.";
                } else if (i == 3) {
                    yol = "Sallıyorum malesef, cevap " + t + ".";
                } else {
                    yol = "Galiba cevap " + t + " şıkkı. Ama emin değilim.";
                }
            }
        }
        return yol;
    }

    /**
     * Returns the letters of the options whose text is not empty, in A–D order.
     */
    private ArrayList getTelefonCevapBosSiklar(int i) {
        ArrayList list = new ArrayList();
        list.add("A");
        list.add("B");
        list.add("C");
        list.add("D");
        if(cvpA.getText().toString().equals("")) list.remove("A");
        if(cvpB.getText().toString().equals("")) list.remove("B");
        if(cvpC.getText().toString().equals("")) list.remove("C");
        if(cvpD.getText().toString().equals("")) list.remove("D");
        return list;
    }

    /**
     * Locks the four options and the withdraw button together so that no second answer or
     * withdrawal can start while one is in progress.
     */
    private void cevaplariKilitle() {
        cevapA.setEnabled(false);
        cevapB.setEnabled(false);
        cevapC.setEnabled(false);
        cevapD.setEnabled(false);
        btnCekil.setEnabled(false);
    }

    /**
     * Counterpart of cevaplariKilitle; unlocks the same five controls.
     */
    private void cevaplariAc() {
        cevapA.setEnabled(true);
        cevapB.setEnabled(true);
        cevapC.setEnabled(true);
        cevapD.setEnabled(true);
        btnCekil.setEnabled(true);
    }

    protected void onPause() {
        super.onPause();
        isRunning = false;
        // Playback is stopped when the activity leaves the foreground so a clip does not keep
        // playing behind another screen.
        if (media != null) {
            if (media.isPlaying()) media.stopPlayback();
        }
    }

    /**
     * Returns true only if some running process has foreground importance and a process name equal
     * to this app's package name.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // The system returns null when there are no running processes to report, which is treated
        // as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isRunning = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRunning = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // A failed inventory query returns without changing any state.
            if (result.isFailure()) {
                return;
            } else {
                inventory.hasPurchase("dogrucevap");
            }

        }
    };
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    // A successful consume writes 0 to the stored count; the field dogrucevaphakki
                    // and the button keep their current state until onCreate reads the value
                    // again.
                    if (result.isSuccess()) {
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("dogrucevaphakki", 0);
                        editor.commit();
                    }
                }
            };

    /*-----------------------------------------------------ÖDÜL GETİR-----------------------------*/
    private int getOdul(int sira) {
        // Prize for cleared levels, indexed by the next level number; for example, sira 8 means
        // seven cleared and gives 30000. Values outside 2–13 give 0.
        if (sira == 2) {
            return 1000;
        } else if (sira == 3) {
            return 2000;
        } else if (sira == 4) {
            return 3000;
        } else if (sira == 5) {
            return 5000;
        } else if (sira == 6) {
            return 7500;
        } else if (sira == 7) {
            return 10000;
        } else if (sira == 8) {
            return 30000;
        } else if (sira == 9) {
            return 50000;
        } else if (sira == 10) {
            return 100000;
        } else if (sira == 11) {
            return 200000;
        } else if (sira == 12) {
            return 400000;
        } else if (sira == 13) {
            return 1000000;
        } else {
            return 0;
        }
    }

    /*-----------------------------------------------------ÇEKİLDİĞİNDE ÖDÜL GETİR-----------------------------*/
    private int getSonlandir(int sira) {
        // Guaranteed amount when the game ends at level sira. It is 0 up to level 2, 2000 for
        // levels 3–7, 30000 for levels 8–12 and 1000000 at 13.
        if (sira == 2) {
            return 0;
        } else if (sira == 3) {
            return 2000;
        } else if (sira == 4) {
            return 2000;
        } else if (sira == 5) {
            return 2000;
        } else if (sira == 6) {
            return 2000;
        } else if (sira == 7) {
            return 2000;
        } else if (sira == 8) {
            return 30000;
        } else if (sira == 9) {
            return 30000;
        } else if (sira == 10) {
            return 30000;
        } else if (sira == 11) {
            return 30000;
        } else if (sira == 12) {
            return 30000;
        } else if (sira == 13) {
            return 1000000;
        } else {
            return 0;
        }
    }




    /**
     * Read from the preferences in onCreate; any value below 1 enables the banner, the
     * interstitial load and the interstitial attempts.
     */
    int reklamkaldir;
}
