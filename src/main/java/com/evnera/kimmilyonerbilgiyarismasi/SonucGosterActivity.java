/*
 * Builds the result screen entirely from its starting intent. "tur" picks the heading: -1 gives
 * the withdrawal text, any other value the wrong-answer text. "odul" fills the prize button, and
 * the layout's second button becomes a way back that only closes this screen.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Result screen, opened when the interstitial closes: shows the outcome ("tur" 0 a wrong answer,
 * -1 a withdrawal) and the prize ("odul"); its button closes it.
 */
public class SonucGosterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cevap_sonuc);
        // Both extras default to 0, so an intent without them shows "Yanlış Cevap" with "0 TL".
        int odul = getIntent().getIntExtra("odul", 0);
        int tur = getIntent().getIntExtra("tur", 0);
        TextView txtEminMisin = findViewById(R.id.txtEminMisin);
        if (tur == -1) {
            txtEminMisin.setText("Yarışmadan Çekildiniz.\nPara Ödülü Miktarı:");
        } else {
            txtEminMisin.setText("Yanlış Cevap\nPara Ödülü Miktarı:");
        }
        Button btnOdul = findViewById(R.id.btnOdul);
        btnOdul.setText(odul + " TL");
        Button btnSonrakiSoru = findViewById(R.id.btnSonrakiSoru);
        // The layout's next-question button is reused and relabelled; its click just finishes this
        // activity.
        btnSonrakiSoru.setText("ANASAYFA");
        btnSonrakiSoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
