/*
 * Robolectric tests of FavoritoFragment against favourites stored in Room. Before each test,
 * preparar starts the Pruebas server, sets the language to "es", resets state, opens the DAO and
 * sets up the host activity. Each test then stores ids with guardar and attaches a new fragment
 * with mostrar. It checks the rvFavoritos list through postres and Pruebas.textos, and the
 * sin_conexion view when there is no network. Each expected row reads as three texts in order: a
 * name, a time and a number.
 */
package com.fenberix.postressaludables.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.fenberix.postressaludables.Pruebas;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.database.PostresSaludablesDatabase;
import com.fenberix.postressaludables.database.dao.FavoritoDao;
import com.fenberix.postressaludables.database.entity.Favorito;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.view.fragment.FavoritoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritoFragmentTest {

    /**
     * The Robolectric Application serves as the context for the language setting, the database and
     * the connectivity service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The DAO is opened on the database named by R.string.database_name, so the tests rely on the
     * fragment reading these same rows.
     */
    private FavoritoDao favoritos;
    /**
     * The host activity comes from CategoriaFragmentTest; the controller is kept so the reload
     * test can pause and resume it.
     */
    private ActivityController<CategoriaFragmentTest.Anfitrion> controlador;

    @Before
    public void preparar() throws Exception {
        Pruebas.iniciarServidor();
        IdiomaShared.setIdioma(app, "es");
        Pruebas.reiniciarEstado();
        // Room throws on queries from the main thread unless allowMainThreadQueries is set, and
        // guardar calls addFavorito directly on the test thread.
        favoritos = Room.databaseBuilder(app, PostresSaludablesDatabase.class,
                app.getString(R.string.database_name)).allowMainThreadQueries().build().favoritoDao();
        // setup() drives the host to the resumed state before any fragment is added, so mostrar
        // attaches to a running activity.
        controlador = Robolectric.buildActivity(CategoriaFragmentTest.Anfitrion.class).setup();
    }

    /**
     * Saves one Favorito row per id, in the order given.
     */
    private void guardar(int... ids) {
        for (int id : ids) {
            Favorito favorito = new Favorito();
            favorito.setFavorito(id);
            favoritos.addFavorito(favorito);
        }
    }

    /**
     * commitNow adds the fragment synchronously, so getView is already non-null on return. Each
     * call attaches a new fragment in android.R.id.content.
     */
    private View mostrar() {
        FavoritoFragment fragmento = new FavoritoFragment();
        controlador.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragmento).commitNow();
        return fragmento.getView();
    }

    /**
     * Gives -1 when the list is hidden, so a hidden list can be told apart from a shown empty one
     * (0). In the no-network test the hidden list gives -1.
     */
    private static int postres(RecyclerView lista) {
        return lista.getVisibility() == View.VISIBLE ? lista.getAdapter().getItemCount() : -1;
    }

    @Test
    public void muestraLosPostresGuardadosComoFavoritos() {
        guardar(3, 7, 12);
        RecyclerView lista = mostrar().findViewById(R.id.rvFavoritos);
        // The test makes no assertion until three rows are laid out, so textos reads bound rows.
        Pruebas.esperar(() -> lista.getChildCount() == 3);
        // There is one triple per stored id, in the order 3, 7, 12; id 12 is the "Galletas de
        // chocolate" row, as in the no-network test.
        assertEquals(Arrays.asList("Tarta de queso", "50 min", "8", "Galletas de avena", "25 min", "12",
                "Galletas de chocolate", "30 min", "10"), Pruebas.textos(lista));
    }

    @Test
    public void sinFavoritosLaListaQuedaVaciaYSeRecargaAlVolver() {
        RecyclerView lista = mostrar().findViewById(R.id.rvFavoritos);
        // With no favourites the list must be visible and empty (0), not hidden (-1).
        Pruebas.esperar(() -> postres(lista) == 0);

        // The row is added while paused, so only the resume can make it appear; this proves the
        // fragment reloads when the user returns.
        controlador.pause();
        guardar(5);
        controlador.resume();
        // Both conditions are needed: the adapter count alone does not mean the row view is laid
        // out for textos.
        Pruebas.esperar(() -> postres(lista) == 1 && lista.getChildCount() == 1);
        assertEquals("Tarta de manzana", Pruebas.textos(lista).get(0));
    }

    @Test
    public void sinRedMuestraSinConexionYSuToqueReintenta() {
        guardar(12);
        // The shadow reports a disconnected Wi-Fi network before the fragment is created, so its
        // first load sees no connection.
        ConnectivityManager red = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(red).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        View vista = mostrar();
        View sinConexion = vista.findViewById(R.id.sin_conexion);
        RecyclerView lista = vista.findViewById(R.id.rvFavoritos);
        // These two checks run at once without waiting, so the no-connection state is expected as
        // soon as mostrar returns.
        assertEquals(View.VISIBLE, sinConexion.getVisibility());
        assertEquals(-1, postres(lista));

        // The network is restored before the tap, so the retry triggered by clicking sin_conexion
        // finds a connection and loads id 12.
        shadowOf(red).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        sinConexion.performClick();
        Pruebas.esperar(() -> postres(lista) == 1 && lista.getChildCount() == 1);
        assertEquals(View.GONE, sinConexion.getVisibility());
        assertEquals("Galletas de chocolate", Pruebas.textos(lista).get(0));
    }
}
