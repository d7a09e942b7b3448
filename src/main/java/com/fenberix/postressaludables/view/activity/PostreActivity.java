/*
 * Shows a two-column grid of desserts for the category passed in the "categoria" extra, fetched
 * through Retrofit from a REST service in the stored language. Three helpers swap the loading,
 * list and no-connection views so only one shows at a time. A tap on the no-connection view
 * retries both the fetch and the banner ad. The search box filters the adapter in place, and
 * attachBaseContext applies the stored language to the activity's context before onCreate runs.
 */
package com.fenberix.postressaludables.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.adapter.PostreAdapter;
import com.fenberix.postressaludables.entity.Postre;
import com.fenberix.postressaludables.retrofit.WebService;
import com.fenberix.postressaludables.util.GridSpacingItemDecoration;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.util.LanguageHelper;
import com.fenberix.postressaludables.util.Red;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PostreActivity extends AppCompatActivity {

    RecyclerView rvPostres;
    ProgressBar pbPostre;
    View sinConexion;
    SearchView svPostre;
    PostreAdapter postreAdapter;
    /**
     * Starts as an empty list handed to the adapter at setup; fetched items arrive later through
     * updateItems.
     */
    ArrayList<Postre> postres;

    private AdView bannerPostres;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postre);
        inicializarElementos();
        cargarPublicidad();
        obtenerPostres();
    }

    private void inicializarElementos() {
        // postres must exist before initRecyclerView builds the adapter on it.
        postres = new ArrayList<>();
        initRecyclerView();

        svPostre = findViewById(R.id.svPostre);
        // Clears focus so the search box does not start focused when the screen opens.
        svPostre.clearFocus();
        pbPostre = findViewById(R.id.pbPostres);
        sinConexion = findViewById(R.id.sin_conexion);
        inicializarEventos();
        inicializarAnalytics();
    }

    private void inicializarEventos() {
        // Filtering runs on submit and on every text change, so results update with each
        // keystroke; returning true marks the event as handled.
        svPostre.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                postreAdapter.filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                postreAdapter.filter(s);
                return true;
            }
        });

        sinConexion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerPostres();
                cargarPublicidad();
            }
        });
    }

    private void initRecyclerView(){
        rvPostres = findViewById(R.id.rvPostres);
        rvPostres.setHasFixedSize(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        rvPostres.setLayoutManager(mLayoutManager);
        rvPostres.setItemAnimator(new DefaultItemAnimator());
        // Uses two columns to match the layout manager, with 10 dp of spacing converted to pixels
        // for this screen.
        rvPostres.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));

        postreAdapter = new PostreAdapter(postres,PostreActivity.this);
        rvPostres.setAdapter(postreAdapter);
    }

    private void obtenerPostres(){
        // Without network the request is skipped and the no-connection view is shown at once.
        if (Red.isNetworkAvailable(this)) {
            mostarCargando();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.dessertapp.example/postres/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            WebService service = retrofit.create(WebService.class);
            // The stored language code is upper-cased for the service, e.g. "es" becomes "ES". The
            // category comes from the launching intent's "categoria" extra.
            Call<ArrayList<Postre>> call = service.getPostres(IdiomaShared.getIdioma(this).toUpperCase(), getIntent().getStringExtra("categoria"));
            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can change views directly.
            call.enqueue(new Callback<ArrayList<Postre>>() {
                @Override
                public void onResponse(Call<ArrayList<Postre>> call, Response<ArrayList<Postre>> response) {
                    // A non-successful HTTP status is handled like a transport failure and shows
                    // the retry view.
                    if (response.isSuccessful()) {
                        postreAdapter.updateItems(response.body());
                        mostarLista();
                    }else{
                        mostrarSinConexion();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Postre>> call, Throwable t) {
                    mostrarSinConexion();
                }
            });
        }else{
            mostrarSinConexion();
        }
    }

    /**
     * Converts density-independent pixels to physical pixels and rounds the result; e.g. 10 dp at
     * density 1.5 gives 15 px, and at density 2.0 gives 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void mostarLista(){
        rvPostres.setVisibility(View.VISIBLE);
        pbPostre.setVisibility(View.GONE);
        sinConexion.setVisibility(View.GONE);
    }

    private void mostarCargando(){
        rvPostres.setVisibility(View.GONE);
        pbPostre.setVisibility(View.VISIBLE);
        sinConexion.setVisibility(View.GONE);
    }

    private void mostrarSinConexion(){
        rvPostres.setVisibility(View.GONE);
        pbPostre.setVisibility(View.GONE);
        sinConexion.setVisibility(View.VISIBLE);
    }

    private void cargarPublicidad() {
        // An exception while loading the banner is only printed, so it does not stop the screen.
        try {
            bannerPostres = findViewById(R.id.adViewPostre);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerPostres.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inicializarAnalytics(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Runs before onCreate. The base context is passed through LanguageHelper.onAttach with
        // the stored language code, and resources loaded later come from the returned context.
        super.attachBaseContext(LanguageHelper.onAttach(newBase, IdiomaShared.getIdioma(newBase)));
    }
}
