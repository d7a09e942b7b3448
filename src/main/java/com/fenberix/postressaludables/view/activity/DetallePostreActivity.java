/*
 * Shows one dessert's detail screen. The "postre" string extra identifies the dessert both for the
 * web request and for the local Room favorites table. onCreate starts the asynchronous fetch
 * before building views. The response callback parses a two-element JSON array and fills the
 * ingredient list and text views, and failures open a retry dialog. Favorites toggle through
 * main-thread Room calls, sharing builds plain text from what is on screen, and interstitial
 * display is paced by the shared Global counter.
 */
package com.fenberix.postressaludables.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.adapter.IngredienteAdapter;
import com.fenberix.postressaludables.database.PostresSaludablesDatabase;
import com.fenberix.postressaludables.database.entity.Favorito;
import com.fenberix.postressaludables.entity.Ingrediente;
import com.fenberix.postressaludables.entity.Postre;
import com.fenberix.postressaludables.retrofit.WebService;
import com.fenberix.postressaludables.util.Global;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.util.LanguageHelper;
import com.fenberix.postressaludables.util.Red;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DetallePostreActivity extends AppCompatActivity {

    /**
     * Loaded in cargarPublicidad and shown only from its own load callback.
     */
    private InterstitialAd mInterstitialAd;
    private AdView bannerIngredientes;

    TextView tvTiempo;
    TextView tvPreparacion;
    TextView tvPorciones;
    TextView tvNombrePostre;
    ImageView ivPostre;
    ImageView ivFavorito;
    ImageView ivCompartir;
    RecyclerView rvIngredientes;
    IngredienteAdapter ingredienteAdapter;

    Gson gson;
    ArrayList<Ingrediente> ingredientes;
    /**
     * Mirrors whether Room holds a favorite row for this dessert and selects the icon tint.
     */
    boolean isfavorito = false;

    Postre postre;

    PostresSaludablesDatabase database;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_postre);

        MobileAds.initialize(this, getResources().getString(R.string.ad_id));


        // enqueue returns at once, and its callback runs on the main thread after onCreate
        // finishes, so gson and the adapter created below exist when the response is handled. Only
        // the no-network path shows its dialog immediately.
        obtenerDetallePostre();
        inicializarElementos();
        cargarPublicidad();
        inicializarAnalytics();
    }


    private void inicializarElementos() {

        TabHost host = findViewById(R.id.tabHost);
        // setup must run before addTab on a TabHost found by id.
        host.setup();

        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("Tab One");
        spec.setContent(R.id.tabIngredientes);
        spec.setIndicator(getString(R.string.ingredientes));
        host.addTab(spec);

        //Tab 2
        spec = host.newTabSpec("Tab Two");
        spec.setContent(R.id.tabPreparacion);
        spec.setIndicator(getString(R.string.preparacion));
        host.addTab(spec);


        tvTiempo = findViewById(R.id.tvTiempo);
        tvPreparacion = findViewById(R.id.tvPreparacion);
        tvPorciones = findViewById(R.id.tvPorciones);
        tvNombrePostre = findViewById(R.id.tvNombrePostre);

        ivPostre = findViewById(R.id.ivPostre);
        ivFavorito = findViewById(R.id.ivFavorito);
        ivCompartir = findViewById(R.id.ivCompartir);


        gson = new Gson();
        // Starts empty so the adapter and share text work before the response replaces it.
        ingredientes = new ArrayList<>();

        // allowMainThreadQueries permits the DAO calls in inicializarEventos and its click handler
        // on the UI thread; onDestroy closes this instance.
        database = Room.databaseBuilder(getApplicationContext(), PostresSaludablesDatabase.class, getString(R.string.database_name)).allowMainThreadQueries().build();

        // Both need fields set above: the list and the database.
        initRecyclerView();
        inicializarEventos();
    }



    private void inicializarEventos(){


        // The extra must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw. Any nonzero count counts as favorite.
        int cantidadFavoritos =  database.favoritoDao().contarFavoritos(Integer.parseInt(getIntent().getStringExtra("postre")));
        if(cantidadFavoritos != 0 ){
            isfavorito = true;
            cambiarColorFavorito();
        }else{
            isfavorito = false;
            cambiarColorFavorito();
        }
        ivFavorito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips state: a favorite is deleted by id, otherwise a Favorito with
                // that id is inserted. The flag and tint change only after the DAO call returns.
                if(isfavorito){
                    database.favoritoDao().eliminarFavorito(Integer.parseInt(getIntent().getStringExtra("postre")));
                    isfavorito = false;
                    cambiarColorFavorito();
                    Toast.makeText(DetallePostreActivity.this, R.string.eliminado_favorito, Toast.LENGTH_SHORT).show();
                }else {
                    Favorito favorito = new Favorito();
                    favorito.setFavorito(Integer.parseInt(getIntent().getStringExtra("postre")));
                    database.favoritoDao().addFavorito(favorito);
                    isfavorito = true;
                    cambiarColorFavorito();
                    Toast.makeText(DetallePostreActivity.this, R.string.anadido_favorito, Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // compartirPostre runs at click time, so the text reflects the loaded data, or the
                // empty views if the fetch has not finished.
                sendIntent.putExtra(Intent.EXTRA_TEXT, compartirPostre());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.Compartir)));
            }
        });
    }

    private void initRecyclerView(){
        rvIngredientes = findViewById(R.id.rvIngredientes);
        // Not fixed, because updateItems changes the item count after the response.
        rvIngredientes.setHasFixedSize(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvIngredientes.setLayoutManager(layoutManager);
        rvIngredientes.setItemAnimator(new DefaultItemAnimator());

        ingredienteAdapter = new IngredienteAdapter(ingredientes, this);
        rvIngredientes.setAdapter(ingredienteAdapter);
    }


    private void obtenerDetallePostre(){
        // When Red reports no network, no request is made and the retry dialog opens at once.
        if(Red.isNetworkAvailable(this)) {

            // The scalars converter delivers the body as a raw String for the org.json parsing
            // below.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(WebService.URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            final WebService webService = retrofit.create(WebService.class);

            // The stored language code is upper-cased for the query.
            Call<String> call = webService.getDetallePostre(getIntent().getStringExtra("postre"), IdiomaShared.getIdioma(this).toUpperCase());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The response is an array: [postre, [ingredientes...]]
                            JSONArray jsonArray = new JSONArray(response.body());
                            // Index 0 must be an object and index 1 an array. Any other shape
                            // throws JSONException, which is only logged, so the screen stays
                            // blank with no retry dialog.
                            JSONObject jsonPostre = jsonArray.getJSONObject(0);
                            JSONArray jsonIngredientes = jsonArray.getJSONArray(1);

                            postre = gson.fromJson(jsonPostre.toString(), Postre.class);
                            // A TypeToken carries the generic element type that a plain class
                            // literal cannot.
                            ingredientes = gson.fromJson(jsonIngredientes.toString(), new TypeToken<ArrayList<Ingrediente>>(){}.getType());

                            // The field is reassigned, so later share text uses the parsed
                            // ingredients too.
                            ingredienteAdapter.updateItems(ingredientes);

                            setInfo();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-successful HTTP status is treated the same as a lost connection.
                        recargar();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    recargar();
                }
            });
        }else{
            recargar();
        }
    }

    private void setInfo(){
        tvTiempo.setText(postre.getTiempo());
        tvPorciones.setText(postre.getPorciones());
        tvPreparacion.setText(postre.getPreparacion());
        tvNombrePostre.setText(postre.getNombre());

        // Glide shows the placeholder until the image at postre.getImagen() loads.
        Glide.with(this)
                .load(postre.getImagen())
                .apply(new RequestOptions().fitCenter().placeholder(R.drawable.placeholder))
                .into(ivPostre);


    }



    private void cargarPublicidad(){
        cargarBanner();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_detalle_postre));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                // Counter trace from 0 over successive loads: 0 becomes 1; 1 shows the ad and
                // becomes 2; 2 becomes 3; 3 resets to 0. So one interstitial appears every fourth
                // load. Because the counter lives in Global, it carries over between openings of
                // this screen.
                if (Global.contadorPublicidad == 1) {
                    Global.contadorPublicidad++;
                    mInterstitialAd.show();
                } else {
                    if (Global.contadorPublicidad < 3) {
                        Global.contadorPublicidad++;
                    } else {
                        Global.contadorPublicidad = 0;
                    }
                }

            }
        });
    }



    private void cargarBanner(){
        try {
            // Any exception from finding or loading the banner is only logged.
            bannerIngredientes = findViewById(R.id.adViewIngredientes);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerIngredientes.loadAd(adRequest);

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    private void inicializarAnalytics(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void cambiarColorFavorito(){
        if(isfavorito){
            // The tint alone signals state; the icon drawable never changes.
            ivFavorito.setColorFilter(ContextCompat.getColor(this, R.color.rojoMaterial));
        }else {
            ivFavorito.setColorFilter(ContextCompat.getColor(this, R.color.colorBlanco));
        }
    }


    private String compartirPostre(){
        // Example with name Tarta and ingredients A and B: Tarta, a blank line, the ingredients
        // header and a blank line, then A and B on their own lines. These are followed by the
        // preparation header, the preparation text and the app link string.
        String texto = tvNombrePostre.getText().toString() + "\n \n";
        texto = texto + getString(R.string.share_ingredientes) + "\n \n";
        for(Ingrediente ingrediente : ingredientes){
            texto = texto + ingrediente.getDescripcion()+"\n";
        }
        texto = texto + getString(R.string.share_preparacion) + "\n \n";
        texto = texto + tvPreparacion.getText().toString() + "\n \n";
        texto = texto + getString(R.string.share_app_link);

        return texto;
    }

    private void recargar(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick. Si retries the fetch and banner, and each new
        // failure opens another dialog.
        builder.setMessage("Sin conexión a internet ¿Volver a intentarlo?")
                .setCancelable(false)
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        obtenerDetallePostre();
                        cargarBanner();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the Room instance built in inicializarElementos.
        database.close();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the context wrapped by LanguageHelper with the stored language
        // serves every later getString and layout lookup.
        super.attachBaseContext(LanguageHelper.onAttach(newBase,IdiomaShared.getIdioma(newBase)));
    }
}
