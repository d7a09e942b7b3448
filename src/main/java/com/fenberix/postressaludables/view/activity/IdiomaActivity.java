/*
 * Lets the user pick the app language from a single-choice list and stores its ISO code through
 * IdiomaShared. The "Idioma" intent extra picks the mode: "Inicio" saves the choice and opens
 * MainActivity, and any other value returns a result to the caller. In "Opcion" mode the list also
 * starts on the stored language. The field position links the list to the accept button: setup and
 * each tap write it, and the button reads it to index idiomasIso.
 */
package com.fenberix.postressaludables.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.nview.activity.MainActivity;
import com.fenberix.postressaludables.util.IdiomaShared;

public class IdiomaActivity extends AppCompatActivity {

    String[] idiomas;
    String[] idiomasIso;
    ListView lvIdiomas;
    Button btnAceptar;
    /**
     * Index into idiomas and idiomasIso of the chosen row; setup sets it to 0, so the accept
     * button has a valid index even if the user never taps.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idioma);
        // idiomas and idiomasIso are parallel arrays, so row i of the list maps to code
        // idiomasIso[i]. Keep both in the same order and length.
        idiomas = new String[]{"English", "Español"};
        idiomasIso = new String[]{"en","es"};
        position = -1;
        inicializarElementos();
        inicializarEventos();
    }

    private void inicializarElementos() {
        lvIdiomas = findViewById(R.id.lvIdiomas);
        ArrayAdapter<String> lvIdiomasAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, idiomas);
        lvIdiomas.setAdapter(lvIdiomasAdapter);
        lvIdiomas.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        btnAceptar = findViewById(R.id.btnAceptar);

        // Row 0 (English) is checked by default. In "Opcion" mode the loop below moves the check
        // to the stored language; if the stored code matches no entry, the default stays.
        lvIdiomas.setItemChecked(0,true);
        lvIdiomas.setSelection(0);
        position = 0;

        if (getIntent().getStringExtra("Idioma").equals("Opcion")){
            for (int i = 0; i < idiomasIso.length; i++) {
                if (IdiomaShared.getIdioma(this).equals(idiomasIso[i])){
                    lvIdiomas.setItemChecked(i,true);
                    lvIdiomas.setSelection(i);
                    position = i;
                }
            }
        }
    }

    private void inicializarEventos() {
        lvIdiomas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parameter shadows the field, so the qualified name is needed to store the
                // tapped row.
                IdiomaActivity.this.position = position;
            }
        });

        lvIdiomas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In "Inicio" mode the choice is saved and MainActivity is started; no result is
                // set for a caller.
                if (getIntent().getStringExtra("Idioma").equals("Inicio")) {
                    IdiomaShared.setIdioma(IdiomaActivity.this, idiomasIso[position]);
                    Intent intent = new Intent(IdiomaActivity.this,MainActivity.class);
                    startActivity(intent);
                }else{
                    // The old code is read before it is overwritten so the result can compare the
                    // two. For example, with "es" stored and row 0 chosen the new code is "en", so
                    // "Cambio" is false; choosing "es" again gives true.
                    String idioma = IdiomaShared.getIdioma(IdiomaActivity.this);
                    IdiomaShared.setIdioma(IdiomaActivity.this, idiomasIso[position]);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Cambio",idioma.equals(idiomasIso[position]));
                    setResult(RESULT_OK, resultIntent);
                }
                // Both branches close this screen after handling the choice.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED with an empty intent, so a caller waiting for a result gets
        // no "Cambio" extra.
        setResult(RESULT_CANCELED,new Intent());
        super.onBackPressed();
    }
}
