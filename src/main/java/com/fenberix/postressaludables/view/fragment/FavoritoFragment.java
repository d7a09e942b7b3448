/*
 * Shows the user's favourite desserts in a two-column grid with search. Favourite values are read
 * from a local Room database and joined into a comma-separated string. That string is sent with
 * the stored language to the REST service, and the returned list replaces the adapter's items.
 * listarFavoritos runs from onCreateView, from each onResume and from a tap on the no-connection
 * view. The database is opened with the view and closed in onDestroyView.
 */
package com.fenberix.postressaludables.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.adapter.PostreAdapter;
import com.fenberix.postressaludables.database.PostresSaludablesDatabase;
import com.fenberix.postressaludables.database.entity.Favorito;
import com.fenberix.postressaludables.entity.Postre;
import com.fenberix.postressaludables.retrofit.WebService;
import com.fenberix.postressaludables.util.GridSpacingItemDecoration;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.util.Red;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FavoritoFragment extends Fragment {

    RecyclerView rvFavorito;
    ProgressBar pbFavoritos;
    View sinConexion;
    SearchView svFavoritos;

    PostreAdapter postreAdapter;
    ArrayList<Postre> postres;

    PostresSaludablesDatabase database;
    /**
     * Holds the joined favourite values for the next request; obtenerFavoritos rebuilds it before
     * every request.
     */
    String strfavoritos = "";

    private AdView bannerPostres;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorito, container, false);
        inicializarElementos(view);
        listarFavoritos();
        return view;
    }

    private void inicializarElementos(View view) {
        postres = new ArrayList<>();
        initRecyclerView(view);

        svFavoritos = view.findViewById(R.id.svFavoritos);
        svFavoritos.clearFocus();
        pbFavoritos = view.findViewById(R.id.pbFavoritos);
        sinConexion = view.findViewById(R.id.sin_conexion);
        inicializarEventos();
        cargarPublicidad(view);
        // The database is built at the end of setup but before onCreateView calls listarFavoritos,
        // which reads from it. allowMainThreadQueries lets obtenerFavoritos query on the UI
        // thread.
        database = Room.databaseBuilder(getActivity(), PostresSaludablesDatabase.class, getString(R.string.database_name))
                .allowMainThreadQueries().build();
    }

    private void inicializarEventos() {
        svFavoritos.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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

        // Retry reads the favourites from the database again and repeats the request.
        sinConexion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listarFavoritos();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so favourites changed on another screen show on return. On first
        // display this follows the call in onCreateView, so two requests go out.
        listarFavoritos();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Closed together with the view; onCreateView builds a new instance when the view is
        // recreated.
        database.close();
        super.onDestroyView();
    }

    private void initRecyclerView(View view){
        rvFavorito = view.findViewById(R.id.rvFavoritos);
        rvFavorito.setHasFixedSize(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(),2);
        rvFavorito.setLayoutManager(mLayoutManager);
        rvFavorito.setItemAnimator(new DefaultItemAnimator());
        rvFavorito.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));

        postreAdapter = new PostreAdapter(postres,getActivity());
        rvFavorito.setAdapter(postreAdapter);
    }

    private void listarFavoritos(){
        // Without network, neither the database is read nor the request made.
        if (Red.isNetworkAvailable(getActivity())) {
            mostarCargando();
            // Must run before the call is built, because getFavoritos receives the value
            // strfavoritos has at that moment.
            obtenerFavoritos();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.dessertapp.example/postres/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            WebService service = retrofit.create(WebService.class);
            // For example, language "es" and favourites "12,7" send "ES" and "12,7"; with no
            // favourites the second argument is an empty string.
            Call<ArrayList<Postre>> call = service.getFavoritos(IdiomaShared.getIdioma(getActivity()).toUpperCase(), strfavoritos);
            call.enqueue(new Callback<ArrayList<Postre>>() {
                @Override
                public void onResponse(Call<ArrayList<Postre>> call, Response<ArrayList<Postre>> response) {
                    if (response.isSuccessful()) {
                        // The response replaces the adapter's items; the same two-state outcome as
                        // the other screens follows.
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

    private int dpToPx(int dp) {
        Resources r = getResources();
        // Rounds the converted size; e.g. 10 dp at density 3.0 gives 30 px, and at density 2.625
        // it rounds 26.25 to 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void mostarLista(){
        rvFavorito.setVisibility(View.VISIBLE);
        pbFavoritos.setVisibility(View.GONE);
        sinConexion.setVisibility(View.GONE);
    }

    private void mostarCargando(){
        rvFavorito.setVisibility(View.GONE);
        pbFavoritos.setVisibility(View.VISIBLE);
        sinConexion.setVisibility(View.GONE);
    }

    private void mostrarSinConexion(){
        rvFavorito.setVisibility(View.GONE);
        pbFavoritos.setVisibility(View.GONE);
        sinConexion.setVisibility(View.VISIBLE);
    }

    private void cargarPublicidad(View view) {
        try {
            bannerPostres = view.findViewById(R.id.adViewFavoritos);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerPostres.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void obtenerFavoritos(){
        // Reset first so a repeated call does not append to the previous values.
        strfavoritos = "";
        List<Favorito> favoritos = database.favoritoDao().obtenerFavoritos();
        if(favoritos != null){
            // Only a non-empty list is joined; otherwise the string stays empty.
            if (favoritos.size() > 0) {
                for (int i = 0; i < favoritos.size(); i++) {
                    // Each value is followed by a comma, e.g. 12 and 7 give "12,7," before the
                    // trailing comma is cut.
                    strfavoritos += favoritos.get(i).getFavorito() + ",";
                }
                // quita la coma final
                strfavoritos = strfavoritos.substring(0, strfavoritos.length()-1);
            }
        }
    }
}
