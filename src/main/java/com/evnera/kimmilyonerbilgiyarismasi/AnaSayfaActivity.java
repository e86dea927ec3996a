/*
 * Opens the game screen from the start button and passes the sound checkbox's state as the boolean
 * extra "seslimi". That extra is the only data the game receives from this screen.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: the sound choice and the start button that opens the game screen.
 */
public class AnaSayfaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ana_sayfa);
        final CheckBox chkSes = findViewById(R.id.chkSes);
        findViewById(R.id.btnBasla).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AnaSayfaActivity.this, FullscreenActivity.class);
                // The checkbox is read at click time, so toggling it after the launcher opens
                // still decides the sound of the game that starts.
                i.putExtra("seslimi", chkSes.isChecked());
                startActivity(i);
            }
        });
    }
}
