/*
 * Tests the older "view" `CategoriaFragment` by adding it to a bare host activity, with data
 * served through `Pruebas.iniciarServidor` and Spanish stored as the language. It lists categories
 * with their dessert counts, opens `PostreActivity` with the category name, and, when
 * Robolectric's connectivity manager reports no network, shows `sin_conexion`; tapping that view
 * retries the load. Each test builds a fresh host in `@Before` and adds the fragment to it.
 */
package com.fenberix.postressaludables.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberix.postressaludables.Pruebas;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.view.activity.PostreActivity;
import com.fenberix.postressaludables.view.fragment.CategoriaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoriaFragmentTest {

    /**
     * Minimal `AppCompat` host for the fragment. The theme is set before `super.onCreate` so it is
     * in place when the fragment's views inflate.
     */
    public static class Anfitrion extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle estado) {
            setTheme(R.style.AppTheme);
            super.onCreate(estado);
        }
    }

    private Anfitrion anfitrion;

    @Before
    public void preparar() throws Exception {
        Pruebas.iniciarServidor();
        IdiomaShared.setIdioma(RuntimeEnvironment.getApplication(), "es");
        anfitrion = Robolectric.buildActivity(Anfitrion.class).setup().get();
    }

    /**
     * `commitNow` runs the transaction synchronously, so `getView()` is already non-null when this
     * returns.
     */
    private View mostrar() {
        CategoriaFragment fragmento = new CategoriaFragment();
        anfitrion.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragmento).commitNow();
        return fragmento.getView();
    }

    @Test
    public void listaLasCategoriasDelIdiomaYAbreSusPostres() {
        View vista = mostrar();
        RecyclerView lista = vista.findViewById(R.id.rvCategorias);
        Pruebas.esperar(() -> lista.getChildCount() == 2);
        // Each row shows a category name and its dessert count in upper case: two categories give
        // four strings.
        assertEquals(Arrays.asList("Tartas", "3 POSTRES", "Galletas", "2 POSTRES"), Pruebas.textos(lista));

        // The second row is "Galletas". This flow passes the category name in "categoria", not a
        // code.
        lista.getChildAt(1).findViewById(R.id.flCategoria).performClick();
        Intent intent = shadowOf(anfitrion).getNextStartedActivity();
        assertEquals(PostreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Galletas", intent.getStringExtra("categoria"));
    }

    @Test
    public void sinRedMuestraSinConexionYSuToqueReintenta() {
        ConnectivityManager red = (ConnectivityManager) anfitrion.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the fragment treat the device as offline, and this is
        // visible right after the fragment is added, with no waiting.
        shadowOf(red).setActiveNetworkInfo(null);
        View vista = mostrar();
        RecyclerView lista = vista.findViewById(R.id.rvCategorias);
        View sinConexion = vista.findViewById(R.id.sin_conexion);
        assertEquals(View.VISIBLE, sinConexion.getVisibility());
        assertEquals(View.GONE, lista.getVisibility());

        // Reports a connected Wi-Fi network before the tap, so the retry sees connectivity and
        // loads the list.
        shadowOf(red).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        sinConexion.performClick();
        Pruebas.esperar(() -> lista.getChildCount() == 2);
        assertEquals(View.GONE, sinConexion.getVisibility());
        assertTrue(Pruebas.textos(lista).contains("Tartas"));
    }
}
