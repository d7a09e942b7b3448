/*
 * Lists dessert categories in a vertical list, loaded from the REST service in the stored language
 * and shown through CategoriaAdapter. onCreateView builds the views, starts the REST request,
 * queries the Firestore "categorias" collection and loads a banner ad. Only the REST path drives
 * the three view states (loading, list, no connection). A tap on the no-connection view repeats
 * that request and the ad load. The Firestore results are mapped to Categoria objects inside the
 * completion callback.
 */
package com.fenberix.postressaludables.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.adapter.CategoriaAdapter;
import com.fenberix.postressaludables.entity.Categoria;
import com.fenberix.postressaludables.entity.CategoriaFb;
import com.fenberix.postressaludables.retrofit.WebService;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.util.Red;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CategoriaFragment extends Fragment {

    RecyclerView rvCategorias;
    /**
     * The Firestore instance is fetched when the fragment object is created, before any view
     * exists.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    ProgressBar pbCategoria;
    /**
     * Backing list shared with the adapter; updateItems fills it when the request succeeds.
     */
    ArrayList<Categoria> categorias;
    CategoriaAdapter categoriaAdapter;
    View sinConexion;
    private AdView bannerCategoria;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categoria, container, false);
        // Setup must come first, because the load methods below use the adapter and the progress
        // and no-connection views it looks up.
        inicializarElementos(view);
        obtenerCategorias();
        obtenerCategoriasFb();
        cargarPublicidad(view);
        return view;
    }

    private void inicializarElementos(View view) {
        categorias = new ArrayList<>();
        initRecyclerView(view);
        pbCategoria = view.findViewById(R.id.pbCategorias);
        sinConexion = view.findViewById(R.id.sin_conexion);
        inicializarEventos(view);
    }

    private void inicializarEventos(final View view) {
        sinConexion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-runs the REST load and reloads the banner.
                obtenerCategorias();
                cargarPublicidad(view);
            }
        });
    }

    private void initRecyclerView(View view){
        rvCategorias = view.findViewById(R.id.rvCategorias);
        rvCategorias.setHasFixedSize(false);
        // getActivity supplies the context, which is available here because onCreateView runs
        // while the fragment is attached.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvCategorias.setLayoutManager(mLayoutManager);
        rvCategorias.setItemAnimator(new DefaultItemAnimator());

        categoriaAdapter = new CategoriaAdapter(categorias,getActivity());
        rvCategorias.setAdapter(categoriaAdapter);
    }

    private void obtenerCategorias(){
        // With no network the request is skipped and the retry view is shown directly.
        if (Red.isNetworkAvailable(getActivity())) {
            mostarCargando();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.dessertapp.example/postres/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            WebService service = retrofit.create(WebService.class);
            // The language code is upper-cased for the service, e.g. "en" becomes "EN".
            Call<ArrayList<Categoria>> call = service.getCategorias(IdiomaShared.getIdioma(getActivity()).toUpperCase());
            call.enqueue(new Callback<ArrayList<Categoria>>() {
                @Override
                public void onResponse(Call<ArrayList<Categoria>> call, Response<ArrayList<Categoria>> response) {
                    // Both a non-successful HTTP status and a transport failure end on the retry
                    // view.
                    if (response.isSuccessful()) {
                        categoriaAdapter.updateItems(response.body());
                        mostarLista();
                    }else{
                        mostrarSinConexion();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Categoria>> call, Throwable t) {
                    mostrarSinConexion();
                }
            });
        }else{
            mostrarSinConexion();
        }
    }

    private void obtenerCategoriasFb(){
        db.collection("categorias")
            .get()
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d("CATEGORIA",e.getMessage());
                }
            })
            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        ArrayList<CategoriaFb> categoriaFbs = new ArrayList<>();
                        // Each document is converted with toObject into CategoriaFb, which depends
                        // on the document's field names matching that class.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            categoriaFbs.add(document.toObject(CategoriaFb.class));
                        }
                        ArrayList<Categoria> categoriaFirebase = new ArrayList<>();
                        for (CategoriaFb categoriaFb : categoriaFbs) {
                            // Each Firestore category becomes a Categoria with the name as both of
                            // the first two arguments, the photo third and 1 last; e.g. nombre
                            // "Tartas" yields Categoria("Tartas", "Tartas", foto, 1).
                            Categoria categoria = new Categoria(categoriaFb.getNombre(),categoriaFb.getNombre(),categoriaFb.getFoto(),1);
                            categoriaFirebase.add(categoria);
                        }
                    } else {
                        Log.w("CATEGORIA", "Error getting documents.", task.getException());
                    }
                }
            });
    }

    /**
     * After any of these three helpers runs, exactly one of the list, the spinner and the retry
     * view is visible.
     */
    private void mostarLista(){
        rvCategorias.setVisibility(View.VISIBLE);
        pbCategoria.setVisibility(View.GONE);
        sinConexion.setVisibility(View.GONE);
    }

    private void mostarCargando(){
        rvCategorias.setVisibility(View.GONE);
        pbCategoria.setVisibility(View.VISIBLE);
        sinConexion.setVisibility(View.GONE);
    }

    private void mostrarSinConexion(){
        rvCategorias.setVisibility(View.GONE);
        pbCategoria.setVisibility(View.GONE);
        sinConexion.setVisibility(View.VISIBLE);
    }

    private void cargarPublicidad(View view) {
        try {
            // If this view is absent, the null result makes loadAd throw inside the try, and the
            // error is printed instead of stopping the fragment.
            bannerCategoria = view.findViewById(R.id.adViewCategoria);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerCategoria.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
